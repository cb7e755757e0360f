package at.fensadex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * [FrameLayout] holding a single child view of a game draw.
 */
class GameDrawView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Replaces any earlier child, so the frame holds at most one view.
     */
    fun setChildView(view: View) {
        removeAllViews()
        addView(view)
    }

}
