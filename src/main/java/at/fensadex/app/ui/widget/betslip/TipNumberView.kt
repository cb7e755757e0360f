/*
 * Shows an integer in one inflated TextView, styled from XML attributes, and keeps the text in
 * step with the value property. View lookups run once and are then served from a cache.
 */
package at.fensadex.app.ui.widget.betslip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import at.fensadex.app.R
import at.fensadex.app.StyleableAttrs

class TipNumberView constructor (context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Declared before the init block so that it already exists when applyAttributes runs during
     * construction.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * The initializer writes the backing field directly without calling the setter, so a view
     * built without attributes keeps whatever text the layout gives.
     */
    var value: Int? = 0
        set(value) {
            field = value
            setNumberValue(value)
        }

    init {
        applyAttributes(context, attrs)
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_tip_number, this)

        attrs?.let {
            // Index 0 is read as the background, index 1 as the text color with the accent color
            // as default, and index 2 as the starting value with 0 as default.
            val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.progressAttrs, 0, 0)
            try {
                findCachedView<TextView>(R.id.tipNumber)!!.background = typedArray.getDrawable(0)
                findCachedView<TextView>(R.id.tipNumber)!!.setTextColor(typedArray.getColor(1, ContextCompat.getColor(context, R.color.accent)))

                value = typedArray.getInt(2, 0)
                findCachedView<TextView>(R.id.tipNumber)!!.text = value.toString()
            } finally {
                typedArray.recycle()
            }
        }
    }

    fun setNumberValue(value: Int?) = value?.let {
        findCachedView<TextView>(R.id.tipNumber)!!.text = it.toString()
    } ?: kotlin.run {
        findCachedView<TextView>(R.id.tipNumber)!!.text = ""
    }

    /* FIND VIEWS BY ID CACHED */
    private fun <T: View?> findCachedView(viewId: Int): T? {
        // Only hits are cached, so a missing id returns null on every call and the callers' !!
        // then throws.
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view == null) {
                return null
            }
            viewCache[viewId] = view
        }

        @Suppress("UNCHECKED_CAST")
        return view as T
    }
}
