/*
 * Shows six main numbers and an optional bonus number for a draw. setDraw splits the result
 * numbers by type. Entries of type "LOTTOBONUSNUMBER" feed the bonus slot, and all others fill the
 * six slots in order. The bonus container is shown when a bonus entry exists and hidden otherwise.
 * Unlike the other result rows, this view is not hidden at construction, and any exception in
 * setDraw logs and hides it.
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

class TopTippDrawResultsView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * More than six non-bonus numbers makes the indexing in setDraw throw, and the catch then
     * hides the view.
     */
    private val resultViews = arrayOfNulls<TextView>(6)
    private val bonusNumberView: TextView
    private val bonusNumberContainer: View

    init {
        val pad = resources.getDimensionPixelSize(R.dimen.content_padding)
        setPadding(pad, 0, pad, resources.getDimensionPixelOffset(R.dimen.activity_margin))
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.view_top_tipp_draw_results, this)
        resultViews[0] = findViewById<View>(R.id.res1) as TextView
        resultViews[1] = findViewById<View>(R.id.res2) as TextView
        resultViews[2] = findViewById<View>(R.id.res3) as TextView
        resultViews[3] = findViewById<View>(R.id.res4) as TextView
        resultViews[4] = findViewById<View>(R.id.res5) as TextView
        resultViews[5] = findViewById<View>(R.id.res6) as TextView
        bonusNumberView = findViewById<View>(R.id.res7) as TextView
        // The !! makes construction fail if the layout has no bonusNumberContainer.
        bonusNumberContainer = findViewById<View>(R.id.bonusNumberContainer)!!
    }

    fun setDraw(draw: GbDraw) {
        try {
            // With no result or an empty number list, the slot texts and bonus container keep
            // their previous state.
            visibility = View.VISIBLE
            draw.drawResult?. let { result ->
                if (result.numbers != null && !result.numbers.isEmpty()) {
                    // Example: numbers 3, 8, 15, 22, 31, 40 plus a bonus entry 12 put 3 to 40 into
                    // the six slots and 12 into the bonus slot.
                    val nums = result.numbers.filter { it.type != "LOTTOBONUSNUMBER"}
                    // find returns the first bonus entry, so any further bonus entries are
                    // ignored.
                    val bonusnr = result.numbers.find { it.type == "LOTTOBONUSNUMBER" }
                    for (i in nums.indices) {
                        resultViews[i]?.text = nums[i].value
                    }
                    bonusnr?.let {
                        bonusNumberView.text = bonusnr.value
                        bonusNumberContainer.visibility = View.VISIBLE
                    } ?: {
                        bonusNumberContainer.visibility = View.GONE
                    }()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "failed setting up numbers", e)
            visibility = View.GONE
        }
    }

    companion object {
        private val TAG = TopTippDrawResultsView::class.java.simpleName
    }
}
