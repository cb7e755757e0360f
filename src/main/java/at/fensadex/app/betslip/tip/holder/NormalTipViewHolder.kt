/*
 * Base for list rows that show one normal tip with a header, a number row and swipe-revealed
 * delete. bind stores the model, clears the number row and sets the header before the subclass
 * fills numbers, so a recycled row never keeps old chips. Taps on delete or the row body go to the
 * optional TipListener together with the bound tip.
 */
package at.fensadex.app.betslip.tip.holder

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.fensadex.app.R
import at.fensadex.app.R.id as ViewIds
import at.fensadex.app.entity.BetslipTipItemModel
import at.fensadex.app.listener.TipListener
import at.fensadex.app.ui.widget.SwipeActionsLayout
import com.peldelio.lotterysupportlibrary.common.NormalTip

abstract class NormalTipViewHolder<T : NormalTip> constructor(val listener: TipListener<T>?, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * bind sets this and onClick reads it, so a click before the first bind would throw.
     */
    lateinit var boundItemModel: BetslipTipItemModel<T>

    init {
        itemView.findViewById<Button>(ViewIds.button_delete)!!.setOnClickListener(this)
        itemView.findViewById<RelativeLayout>(ViewIds.clickContainer)!!.setOnClickListener(this)
    }

    fun bind(tipModel: BetslipTipItemModel<T>) {
        boundItemModel = tipModel
        itemView.findViewById<LinearLayout>(ViewIds.tipNumberLayout)!!.removeAllViews()
        // tipCount is zero-based: a model with tipCount 0 gets the header "1. Tipp".
        itemView.findViewById<TextView>(ViewIds.tipHeaderView)!!.text = "${boundItemModel.tipCount + 1}. Tipp"
        boundItemModel.tip?.let {
            fillNumbers(it)
        }
    }

    abstract fun fillNumbers(tip: T)

    override fun onClick(v: View) {
        // A null tip makes taps do nothing. Delete reports onTipChanged with the adapter position
        // and then closes the swipe layout. A body tap reports onTipSelected.
        this.boundItemModel.tip?.let { tip ->
            when (v.id) {
                R.id.button_delete -> {
                    listener?.onTipChanged(tip, boundItemModel.isFavorite, adapterPosition)
                    itemView.findViewById<SwipeActionsLayout>(ViewIds.tipSwipeLayout)!!.close(false)
                }
                R.id.clickContainer -> {
                    listener?.onTipSelected(tip, boundItemModel.isFavorite)
                }
            }
        }
    }
}
