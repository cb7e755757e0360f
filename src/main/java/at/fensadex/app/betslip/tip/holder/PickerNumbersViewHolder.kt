/*
 * Drives twelve number views declared in the item layout. Construction collects them, makes each
 * square and routes their taps to this holder. bind loads the pick limit and count and marks a
 * view as picked when its value is in pickedNumbers. onClick then toggles views within that limit
 * and informs the RangeListener. Unlike JalnoTorViewHolder, it creates no views and never sets
 * disabled state.
 */
package at.fensadex.app.betslip.tip.holder

import android.view.View
import at.fensadex.app.R.id as ViewIds
import at.fensadex.app.entity.JalnoTorData
import at.fensadex.app.listener.RangeListener
import at.fensadex.shaker.ui.widget.JalnoTorNumberView
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter

/**
 * Fixed set of twelve picker number views. Every change is reported with
 * JalnoTorData.EURO_STAR_NUMBER as the value type.
 */
class PickerNumbersViewHolder constructor(itemView: View, private val listener: RangeListener, private val size: Int) : StickyHeaderGridAdapter.ItemViewHolder(itemView),
    View.OnClickListener {

    private var maxCount: Int = 0
    private var pickedCount: Int = 0

    /**
     * listOfNotNull drops any id missing from the layout, so the list may hold fewer than twelve
     * views. The loops simply skip missing ones.
     */
    private val numberViews: List<JalnoTorNumberView> = listOfNotNull(
            itemView.findViewById<JalnoTorNumberView>(ViewIds.numberView_1),
            itemView.findViewById<JalnoTorNumberView>(ViewIds.numberView_2),
            itemView.findViewById<JalnoTorNumberView>(ViewIds.numberView_3),
            itemView.findViewById<JalnoTorNumberView>(ViewIds.numberView_4),
            itemView.findViewById<JalnoTorNumberView>(ViewIds.numberView_5),
            itemView.findViewById<JalnoTorNumberView>(ViewIds.numberView_6),
            itemView.findViewById<JalnoTorNumberView>(ViewIds.numberView_7),
            itemView.findViewById<JalnoTorNumberView>(ViewIds.numberView_8),
            itemView.findViewById<JalnoTorNumberView>(ViewIds.numberView_9),
            itemView.findViewById<JalnoTorNumberView>(ViewIds.numberView_10),
            itemView.findViewById<JalnoTorNumberView>(ViewIds.numberView_11),
            itemView.findViewById<JalnoTorNumberView>(ViewIds.numberView_12)
    )

    /**
     * Property initialisers and init blocks run in declaration order, so numberViews already
     * exists here. Moving this block above the list would give setSize a null list.
     */
    init {
        setSize(size)
    }

    fun bind(data: JalnoTorData?) {
        data?.let {
            setMaxCount(it.maxTipCount)
            setPickedCount(it.pickedNumbers.size)

            getNumberViews().forEach { numberView ->
                numberView.setPicked(it.pickedNumbers.contains(numberView.value))
            }
        }
    }

    fun getNumberViews(): List<JalnoTorNumberView> {
        return numberViews
    }

    fun setSize(height: Int) {
        numberViews.forEach {
            // Each view must already have layoutParams from inflation. One value sets both sides,
            // so every cell is square.
            it.layoutParams.height = height
            it.layoutParams.width = height
            it.setOnClickListener(this)
        }
    }

    fun setPickedCount(count: Int) {
        this.pickedCount = count
    }

    fun setMaxCount(count: Int) {
        this.maxCount = count
    }

    override fun onClick(v: View?) {
        if (v is JalnoTorNumberView) {
            // Unpicking always succeeds. A new pick needs pickedCount below maxCount: with a limit
            // of 2 and 2 picked, the tap is ignored. Disabled state is not checked here.
            if (v.isPicked()) {
                this.pickedCount--
                v.setPicked(false)
                listener.onRangeChanged(v.value, JalnoTorData.EURO_STAR_NUMBER)
            } else {
                if (this.pickedCount < this.maxCount) {
                    this.pickedCount++
                    v.setPicked(true)
                    listener.onIndexChanged(v.value, JalnoTorData.EURO_STAR_NUMBER)
                }
            }
        }
    }
}
