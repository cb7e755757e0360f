/*
 * Shows a grid of selectable numbers for one range and reports taps to a RangeListener. The init
 * block fills the grid once, with one JalnoTorNumberView per number in tipRange, so a recycled
 * holder only needs bind to refresh each cell. bind loads the pick limit and current pick count.
 * onClick uses them to allow or refuse new picks and updates the count as cells toggle.
 */
package at.fensadex.app.betslip.tip.holder

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import at.fensadex.app.R.id as ViewIds
import at.fensadex.app.entity.JalnoTorData
import at.fensadex.app.entity.JalnoTorViewConfiguration
import at.fensadex.app.listener.RangeListener
import at.fensadex.shaker.ui.widget.JalnoTorNumberView
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter

class JalnoTorViewHolder constructor(
    itemView: View,
    private val listener: RangeListener,
    private val cellSize: Int,
    private val viewConfiguration: JalnoTorViewConfiguration
) :
    StickyHeaderGridAdapter.ItemViewHolder(itemView),
    View.OnClickListener {

    /**
     * Both counts stay 0 until bind or the setters run. While both are 0, onClick refuses every
     * new pick.
     */
    private var maxCount: Int = 0
    private var pickedCount: Int = 0

    init {
        itemView.findViewById<GridLayout>(ViewIds.numberLayoutGrid)!!.removeAllViews()
        itemView.findViewById<GridLayout>(ViewIds.numberLayoutGrid)!!.columnCount = viewConfiguration.columnCount
        // Integer division rounds down: range 1..50 with 10 columns gives (50 - 1 + 1) / 10 = 5
        // rows. columnCount must not be zero.
        itemView.findViewById<GridLayout>(ViewIds.numberLayoutGrid)!!.rowCount =
            (((viewConfiguration.tipRange.second.toInt() - viewConfiguration.tipRange.first.toInt()) + 1) / viewConfiguration.columnCount)

        val start = viewConfiguration.tipRange.first.toInt()
        val end = viewConfiguration.tipRange.second.toInt()

        // An inverted range adds no cells and leaves the grid empty.
        if (start <= end) {
            for (i in start..end) {
                itemView.findViewById<GridLayout>(ViewIds.numberLayoutGrid)!!.addView(createNumberView(cellSize, i))
            }
        }
    }

    fun bind(data: JalnoTorData?) {
        data?.let {
            setMaxCount(it.maxTipCount)
            setPickedCount(it.pickedNumbers.size)

            // The cast holds because init adds only JalnoTorNumberView children. Each cell gets
            // its disabled state, picked state and value type from data.
            for (i in 0 until itemView.findViewById<GridLayout>(ViewIds.numberLayoutGrid)!!.childCount) {
                val item = itemView.findViewById<GridLayout>(ViewIds.numberLayoutGrid)!!.getChildAt(i) as JalnoTorNumberView
                item.updateDisabled(it.disabledNumbers.contains(item.value))
                item.setPicked(it.pickedNumbers.contains(item.value))
                item.valueType = it.type
            }
        }
    }

    fun createNumberView(size: Int, number: Int): View {

        Log.i("JalnoTorViewHolder", "create numberView")

        val numberItemView = JalnoTorNumberView(itemView.context)
        // size is used for both width and height, so every cell is square.
        numberItemView.layoutParams = ViewGroup.LayoutParams(size, size)
        numberItemView.setBackgroundAndTextColor(
            viewConfiguration.viewAttributes.backgroundResId,
            viewConfiguration.viewAttributes.textColor
        )
        numberItemView.value = number
        numberItemView.setOnClickListener(this)
        return numberItemView
    }

    fun setPickedCount(count: Int) {
        this.pickedCount = count
    }

    fun setMaxCount(count: Int) {
        this.maxCount = count
    }

    override fun onClick(v: View) {
        // Disabled cells ignore taps. Unpicking always succeeds and reports onRangeChanged.
        // Picking reports onIndexChanged, and only while pickedCount is below maxCount: with a
        // limit of 6 and 6 picked, a seventh tap changes nothing and calls no listener.
        if (v is JalnoTorNumberView && !v.isDisabled()) {
            if (v.isPicked()) {
                this.pickedCount--
                v.setPicked(false)
                listener.onRangeChanged(v.value, v.valueType)
            } else {
                if (this.pickedCount < this.maxCount) {
                    this.pickedCount++
                    v.setPicked(true)
                    listener.onIndexChanged(v.value, v.valueType)
                }
            }
        }
    }
}
