/*
 * Horizontal strip that shows the date of a draw and stays hidden until setDraw receives a
 * non-null draw. The layout is inflated into the view once at construction, with side padding from
 * activity_margin. setDraw writes the draw time, formatted with LotteryConstants.dateFormat, into
 * drawDate and shows the strip, while a null draw or any failure hides it.
 */
package at.fensadex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import at.fensadex.app.LotteryConstants
import at.fensadex.app.R
import at.fensadex.app.entity.app.GbDraw

class SmallDrawResultsView@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private val TAG = SmallDrawResultsView::class.java.simpleName
    }

    init {
        setOrientation(HORIZONTAL)

        setGravity(Gravity.CENTER_VERTICAL)
        val dimension = getResources().getDimensionPixelSize(R.dimen.activity_margin)
        setPadding(dimension, 0, dimension, 0)
        LayoutInflater.from(context).inflate(R.layout.view_austrian_bonus_small_draw_results, this)
        visibility = GONE
    }

    /**
     * Only hides the strip; the last date text stays in place until the next setDraw.
     */
    fun clear() {
        visibility = GONE
    }

    fun setDraw(draw: GbDraw?) {
        try {
            if (draw != null) {
                val textView = findViewById<TextView>(R.id.drawDate)!!
                textView.text = draw.drawTime.toString(LotteryConstants.dateFormat)
                visibility = VISIBLE
            } else {
                visibility = GONE
            }
        } catch (e: Exception) {
            Log.e(TAG, "failed setting up numbers", e)
            visibility = GONE
        }
    }

}
