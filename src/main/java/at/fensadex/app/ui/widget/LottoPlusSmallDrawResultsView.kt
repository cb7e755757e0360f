/*
 * Compact row that shows a draw's numbers next to its formatted draw date. It starts hidden and
 * becomes visible only when setDraw finds a non-empty number list. The date label is reached
 * through getCachedView, which stores each found child view in viewCache so later calls skip
 * findViewById. Any exception during setDraw is logged and hides the row.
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
import at.fensadex.app.LotteryConstants
import at.fensadex.app.R
import at.fensadex.app.entity.app.GbDraw

class LottoPlusSmallDrawResultsView @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet? = null,
                                                              defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Maps a view id to the child found for it. It holds only ids that were actually found.
     */
    val viewCache = mutableMapOf<Int, View>()
    private val resultViews = arrayOfNulls<TextView>(7)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = resources.getDimensionPixelSize(R.dimen.activity_margin)
        setPadding(pad, 0, pad, 0)
        LayoutInflater.from(context).inflate(R.layout.view_lotto_plus_small_draw_results, this)
        resultViews[0] = findViewById<View>(R.id.res1) as TextView
        resultViews[1] = findViewById<View>(R.id.res2) as TextView
        resultViews[2] = findViewById<View>(R.id.res3) as TextView
        resultViews[3] = findViewById<View>(R.id.res4) as TextView
        resultViews[4] = findViewById<View>(R.id.res5) as TextView
        resultViews[5] = findViewById<View>(R.id.res6) as TextView
        visibility = View.GONE
    }

    fun setDraw(draw: GbDraw) {
        try {
            draw.drawResult?.let { result ->
                if (result.numbers != null && !result.numbers.isEmpty()) {
                    visibility = View.VISIBLE
                    for (i in 0 until result.numbers.size) {
                        val (num) = result.numbers[i]
                        resultViews[i]!!.text = num
                    }
                }
            }
            (getCachedView(R.id.drawDate) as TextView).text = draw.drawTime.toString(LotteryConstants.dateFormat)
        } catch (e: Exception) {
            Log.e(TAG, "failed setting up numbers", e)
            visibility = View.GONE
        }
    }

    // Looks up a child view by id and remembers it for later calls
    fun getCachedView(id: Int): View? {
        var ret: View? = viewCache[id]
        // Ids with no matching child are not cached, so a missing id is looked up again on every
        // call.
        if (ret == null) {
            ret = findViewById<View>(id) ?: return null
            viewCache[id] = ret
        }
        return ret
    }

    companion object {
        private val TAG = LottoPlusSmallDrawResultsView::class.java.simpleName
    }
}
