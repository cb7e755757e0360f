/*
 * Feeds a sticky-header grid in which each key of a map becomes one section: the key text is the
 * header and its JalnoTorData, if found, the single item. Sections are addressed by position in
 * the map's key iteration order through getKeyAt, so header, item type and binding for a section
 * all look up the same key as long as the map is not replaced in between. onCreateItemViewHolder
 * picks a picker holder from the data's type, passing a cell size computed from the layout
 * manager's current width and, for number pickers, a range from NumberRanges. updateItems swaps
 * the map and chooses which notification to send.
 */
package at.fensadex.app.betslip.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import at.fensadex.app.R
import at.fensadex.app.R.id as ViewIds
import at.fensadex.app.betslip.tip.holder.PickerNumbersViewHolder
import at.fensadex.app.betslip.tip.holder.JalnoTorViewHolder
import at.fensadex.app.entity.JalnoTorData
import at.fensadex.app.entity.JalnoTorViewConfiguration
import at.fensadex.app.listener.RangeListener
import at.fensadex.app.ranges.NumberRanges
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager

class JalnoTorAdapter(
    private val context: Context,
    private val numberSelectionListener: RangeListener,
    private var items: MutableMap<String, JalnoTorData> = HashMap(),
    private var layoutManager: StickyHeaderGridLayoutManager,
    private val columnCount : Int
): StickyHeaderGridAdapter() {

    override fun getSectionCount(): Int = items.keys.size

    override fun getSectionItemCount(section: Int): Int {
        // Returns 1 when the section's key finds data and 0 when the lookup finds nothing.
        val model = items[getKeyAt(section)]
        return if (model != null){1} else {0}
    }

    override fun getSectionItemViewType(section: Int, position: Int): Int {
        val model = items[getKeyAt(section)]
        // -1 is returned when no data is found; onCreateItemViewHolder sends that, like any
        // unknown type, to its else branch, the star picker.
        return model?.type ?: -1
    }

    override fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder?, section: Int) {
        val header = viewHolder as TipHeaderViewHolder
        header.bindText(getKeyAt(section))
    }

    override fun onBindItemViewHolder(viewHolder: ItemViewHolder, section: Int, position: Int) {
        val model = items[getKeyAt(section)]

        when (viewHolder) {
            is PickerNumbersViewHolder -> viewHolder.bind(model)
            is JalnoTorViewHolder -> viewHolder.bind(model)
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.view_item_tip_header, parent, false)

        return TipHeaderViewHolder(itemView)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // getColumnCount yields the pixel width of one cell, passed to every holder as cellSize,
        // while the columnCount field goes into JalnoTorViewConfiguration instead.
        val cellSize = getColumnCount()

        when(viewType) {
            JalnoTorData.EURO_STAR_NUMBER -> {
                val itemView = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.view_item_euro_tip_picker_stars, parent, false)

                return PickerNumbersViewHolder(itemView, this.numberSelectionListener, cellSize)

            }
            JalnoTorData.LOTTO_POWER_NUMBER -> {
                val itemView = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.view_item_tip_picker_number, parent, false)

                // The !! throws a NullPointerException if NumberRanges.bonusRange has not been set
                // before this holder is created.
                val range = NumberRanges.bonusRange!!
                val textColor = ContextCompat.getColor(parent.context, R.color.lotto)
                val viewAttributes = JalnoTorViewConfiguration.ViewAttributes(R.drawable.tip_picker_lotto_number, textColor)
                val configuration = JalnoTorViewConfiguration(columnCount, range, viewAttributes)

                return JalnoTorViewHolder(itemView, this.numberSelectionListener, cellSize, configuration)
            }
            JalnoTorData.LOTTO_LUCKY_NUMBER -> {
                val itemView = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.view_item_tip_picker_number, parent, false)

                val range = NumberRanges.bonusRange!!
                val textColor = ContextCompat.getColor(parent.context, R.color.lotto)
                val viewAttributes = JalnoTorViewConfiguration.ViewAttributes(R.drawable.tip_picker_lotto_number, textColor)
                val configuration = JalnoTorViewConfiguration(columnCount, range, viewAttributes)

                return JalnoTorViewHolder(itemView, this.numberSelectionListener, cellSize, configuration)
            }
            JalnoTorData.EURO_POWER_NUMBER -> {
                val itemView = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.view_item_tip_picker_number, parent, false)

                // The euro power picker draws from the main range, with the euro drawable and the
                // primary text color.
                val range = NumberRanges.mainRange!!
                val textColor = ContextCompat.getColor(parent.context, R.color.primaryText)
                val viewAttributes = JalnoTorViewConfiguration.ViewAttributes(R.drawable.tip_picker_euro_number, textColor)
                val configuration = JalnoTorViewConfiguration(columnCount, range, viewAttributes)

                return JalnoTorViewHolder(itemView, this.numberSelectionListener, cellSize, configuration)
            }
            else -> {
                val itemView = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.view_item_euro_tip_picker_stars, parent, false)

                return PickerNumbersViewHolder(itemView, this.numberSelectionListener, cellSize)
            }
        }
    }

    /**
     * size of a single number cell: usable width divided by the configured column count
     */
    fun getColumnCount(): Int {
        // Padding is subtracted once per side. Example: a layout width of 1080 px, a padding
        // dimension of 20 px and a column integer of 9 give (1080 - 40) / 9 = 115 px per cell,
        // with integer division dropping the remainder.
        val padding: Int = context.resources.getDimensionPixelSize(R.dimen.tip_picker_horizontal_padding) * 2
        val width = layoutManager.width - padding

        val desiredSize: Int = context.resources.getInteger(R.integer.tip_picker_calculation_columns)

        return width / desiredSize
    }

    fun getKeyAt(position: Int): String {
        val keys = items.keys
        // elementAt walks the key set in iteration order, so lookup cost grows with the position,
        // and an index at or past the key count throws.
        return keys.elementAt(position)
    }

    /**
     * update items & refresh view
     */
    fun updateItems(data: MutableMap<String, JalnoTorData>, shouldRecalculateNumberCount: Boolean) {
        items = data

        // true notifies each section header; false sends the library's all-sections data-set
        // change.
        if (shouldRecalculateNumberCount) {
            notifyAllSectionsChanged()
        } else {
            notifyAllSectionsDataSetChanged()
        }
    }

    /**
     * notify every section
     */
    fun notifyAllSectionsChanged() {
        val sectionCount = items.keys.size
        (0 until sectionCount).forEach{
            // Only header change notifications are sent here, one for each section index from 0 up
            // to the key count.
            notifySectionHeaderChanged(it)
        }
    }

    /**
     * notify a single section
     */
    fun refreshSection(section: Int) { notifySectionDataSetChanged(section) }

    class TipHeaderViewHolder(itemView: View): HeaderViewHolder(itemView) {

        fun bindText(text: String) {
            // The !! throws if the inflated header layout has no tipHeaderText view.
            itemView.findViewById<TextView>(ViewIds.tipHeaderText)!!.apply {
                this.text = text
            }
        }
    }

}
