/*
 * Wraps a RelativeLayout so that its background, and the enabled state and text color of its
 * TextView and ImageView descendants, follow its own enabled state. The defaults are the red
 * button drawables and white, and styled attributes read in init can replace them. The state is
 * pushed out by updateChildrenEnabled, which runs on every measure pass and on every setEnabled
 * call. The resource setters only store a new value and invalidate, so the new look shows the next
 * time updateChildrenEnabled runs.
 */
package at.fensadex.app.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import at.fensadex.app.R

class ActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var enabledBackground: Drawable? = null
    private var disabledBackground: Drawable? = null
    private var textColor: Int = 0
    private var disabledTextColor: Int = 0

    init {
        enabledBackground = ContextCompat.getDrawable(context, R.drawable.btn_red_enabled)!!
        disabledBackground = ContextCompat.getDrawable(context, R.drawable.btn_red_disabled)!!
        textColor = ContextCompat.getColor(context, R.color.white)
        disabledTextColor = ContextCompat.getColor(context, R.color.white)

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ActionButton, 0, 0)

            // indices into R.styleable.ActionButton
            enabledBackground = a.getDrawable(3) ?: enabledBackground
            disabledBackground = a.getDrawable(0) ?: disabledBackground

            textColor = a.getColor(4, Color.WHITE)
            disabledTextColor = a.getColor(1, Color.WHITE)

            // If XML attributes are present but this one is not, the button starts disabled. The
            // assignment goes through the overridden setEnabled, which already applies the
            // background.
            isEnabled = a.getBoolean(2, false)
        }
    }

    /**
     * Recurses into non-empty ViewGroups and updates only leaf TextViews and ImageViews. Empty
     * groups and other view types are skipped.
     */
    private fun updateChildrenEnabled(vg: ViewGroup) {
        // This sets the ActionButton's own background, not vg's, so it is reassigned once for each
        // nested group that is visited.
        background = if (isEnabled) enabledBackground else disabledBackground
        for (i in 0 until vg.childCount) {
            val child = vg.getChildAt(i)
            if (child is ViewGroup && child.childCount > 0) {
                updateChildrenEnabled(child)
            } else if (child is TextView || child is ImageView) {
                child.isEnabled = isEnabled
                (child as? TextView)?.setTextColor(if (isEnabled) textColor else disabledTextColor)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Re-applying on every measure makes children added after inflation pick up the current
        // state.
        updateChildrenEnabled(this)
    }

    fun setDisabledBackground(background: Int) {
        // Takes a drawable resource id. Zero or a negative id keeps the current drawable.
        if (background > 0) {
            disabledBackground = ContextCompat.getDrawable(context, background)!!
        }

        invalidate()
    }

    fun setDisabledTextColor(textColor: Int) {
        // Takes a color resource id, not a color value. Ids of zero or below are ignored.
        if (textColor > 0) {
            disabledTextColor = ContextCompat.getColor(context, textColor)
        }

        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateChildrenEnabled(this)
    }

    fun setEnabledBackground(background: Int) {
        if (background > 0) {
            enabledBackground = ContextCompat.getDrawable(context, background)!!
        }

        invalidate()
    }

    fun setEnabledTextColor(textColor: Int) {
        if (textColor > 0) {
            this.textColor = ContextCompat.getColor(context, textColor)
        }

        invalidate()
    }

}
