/*
 * Base for list rows showing one system tip. First- and second-section numbers are laid out in
 * rows of at most eight chips, and subclasses supply each chip through createNumberView. bind
 * stores the model, empties both section containers, then fills the first section and then the
 * second. Taps on delete or the touchable area go to the optional TipListener together with the
 * bound tip.
 */
package at.fensadex.app.betslip.tip.holder

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.fensadex.app.R
import at.fensadex.app.R.id as ViewIds
import at.fensadex.app.entity.BetslipTipItemModel
import at.fensadex.app.listener.TipListener
import at.fensadex.app.ui.widget.SwipeActionsLayout
import com.peldelio.lotterysupportlibrary.common.SystemTip

abstract class SystemTipViewHolder : RecyclerView.ViewHolder, View.OnClickListener {

    lateinit var boundItemModel: BetslipTipItemModel<SystemTip>
    var listener: TipListener<SystemTip>? = null

    constructor(listener: TipListener<SystemTip>?, itemView: View) : super(itemView) {

        itemView.findViewById<LinearLayout>(ViewIds.systemTipTouchable)!!.setOnClickListener(this)
        itemView.findViewById<Button>(ViewIds.button_delete)!!.setOnClickListener(this)
        this.listener = listener
    }

    fun bind(tipModel: BetslipTipItemModel<SystemTip>) {
        boundItemModel = tipModel
        itemView.findViewById<LinearLayout>(ViewIds.firstSectionsLinearLayout)!!.removeAllViews()
        itemView.findViewById<LinearLayout>(ViewIds.secondSectionsLinearLayout)!!.removeAllViews()

        tipModel.tip?.let {
            fillFirstSections(it)
            fillSecondSections(it)
        }
    }

    /**
     * A new row starts before each index that is a nonzero multiple of 8. For example, 11 numbers
     * put indices 0 to 7 in row one and 8 to 10 in row two. The last row is always added, so an
     * empty list still leaves one empty row.
     */
    fun fillSecondSections(tip: SystemTip) {
        val size = tip.secondSectionsNumbers.size
        var section = createRow()
        var view: View
        for (x in 0..(size - 1)) {
            if (x != 0 && x % 8 == 0) {
                itemView.findViewById<LinearLayout>(ViewIds.secondSectionsLinearLayout)!!.addView(section)
                section = createRow()
            }
            view = createNumberView(section, tip.secondSectionsNumbers[x].toInt(), false)
            section.addView(view)
        }
        itemView.findViewById<LinearLayout>(ViewIds.secondSectionsLinearLayout)!!.addView(section)
    }

    fun fillFirstSections(tip: SystemTip) {
        val size: Int
        var view: View
        var section = createRow()
        // An empty first section hides secondSectionsLabel and adds no row at all, unlike the
        // second section. A non-empty first section shows the label.
        if (tip.firstSectionsNumbers.size > 0) {
            itemView.findViewById<TextView>(ViewIds.secondSectionsLabel)!!.visibility = View.VISIBLE
            size = tip.firstSectionsNumbers.size
            for (x in 0..(size - 1)) {
                if (x != 0 && x % 8 == 0) {
                    itemView.findViewById<LinearLayout>(ViewIds.firstSectionsLinearLayout)!!.addView(section)
                    section = createRow()
                }
                // isBall is true only for first-section numbers, which lets subclasses style the
                // two sections differently.
                view = createNumberView(section, tip.firstSectionsNumbers[x].toInt(), true)
                section.addView(view)
            }
            itemView.findViewById<LinearLayout>(ViewIds.firstSectionsLinearLayout)!!.addView(section)
        } else {
            itemView.findViewById<TextView>(ViewIds.secondSectionsLabel)!!.visibility = View.GONE
        }
    }

    fun createRow(): LinearLayout {
        val row = LinearLayout(itemView.context)
        row.orientation = LinearLayout.HORIZONTAL
        // WRAP_CONTENT in both directions makes each row exactly as wide and tall as its chips.
        row.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        return row
    }

    abstract fun createNumberView(parentView: ViewGroup, number: Int, isBall: Boolean): View

    override fun onClick(v: View) {
        // A null tip makes taps do nothing. Delete reports onTipChanged with adapterPosition and
        // then closes the swipe layout. A touchable-area tap reports onTipSelected.
        this.boundItemModel.tip?.let { systemTip ->
            when (v.id) {
                R.id.button_delete -> {
                    this.listener?.onTipChanged(systemTip, this.boundItemModel.isFavorite, adapterPosition)
                    itemView.findViewById<SwipeActionsLayout>(ViewIds.tipSwipeLayout)!!.close(true)
                }
                R.id.systemTipTouchable -> this.listener?.onTipSelected(systemTip, this.boundItemModel.isFavorite)
            }
        }
    }
}
