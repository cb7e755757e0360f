/*
 * Holds one ToiToiToiTipNumberView, built in code and added in init. It passes a drawn number's
 * value to that view with a fixed symbol argument and the matched flag set.
 */
package at.fensadex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import at.fensadex.app.entity.app.GbNumber

/**
 * One drawn ToiToiToi number of a score row, shown as its coloured symbol.
 */
class ToiToiToiItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private val numberView = ToiToiToiTipNumberView(context)

    init {
        addView(numberView)
    }

    fun setDrawNumber(number: GbNumber) {
        // A drawn number always counts as matched, so its symbol shows in colour.
        numberView.setValue(number.value, SYMBOL, true)
    }

    private companion object {
        const val SYMBOL = 1
    }
}
