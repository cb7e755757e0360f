/*
 * Shows a draw's result numbers as a centred horizontal row of six number slots, inflated from a
 * layout. The row starts hidden. setDraw shows it and copies each result number into the slot at
 * the same index. If anything fails while filling the slots, the error is logged and the row is
 * hidden again.
 */
package at.fensadex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import at.fensadex.app.R
import at.fensadex.app.entity.app.GbDraw

class LottoPlusDrawResultsView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The array holds seven slots, but init assigns only indices 0 to 5. setDraw writes number i
     * into slot i.
     */
    private val resultViews = arrayOfNulls<TextView>(7)

    init {
        val pad = resources.getDimensionPixelSize(R.dimen.content_padding)
        setPadding(pad, 0, pad, resources.getDimensionPixelOffset(R.dimen.activity_margin))
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.view_lotto_plus_draw_results, this)
        resultViews[0] = findViewById<View>(R.id.res1) as TextView
        resultViews[1] = findViewById<View>(R.id.res2) as TextView
        resultViews[2] = findViewById<View>(R.id.res3) as TextView
        resultViews[3] = findViewById<View>(R.id.res4) as TextView
        resultViews[4] = findViewById<View>(R.id.res5) as TextView
        resultViews[5] = findViewById<View>(R.id.res6) as TextView
        visibility = View.GONE
    }

    /**
     * The row is made visible before the result is read. A draw with no result or a null number
     * list leaves it visible with whatever text the slots already held. The visible argument is
     * not read here.
     */
    fun setDraw(draw: GbDraw, visible: Boolean) {
        try {
            visibility = View.VISIBLE
            draw.drawResult?.let { result ->
                if (result.numbers != null) {
                    for (i in 0 until result.numbers.size) {
                        // Destructuring takes the first component of each number entry, and that
                        // is the text placed in the slot.
                        val (num) = result.numbers[i]
                        resultViews[i]!!.text = num
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "failed setting up numbers", e)
            visibility = View.GONE
        }
    }

    companion object {
        private val TAG = LottoPlusDrawResultsView::class.java.simpleName
    }
}
