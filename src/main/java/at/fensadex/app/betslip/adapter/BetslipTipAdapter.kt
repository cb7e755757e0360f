/*
 * Shows betslip tips in a RecyclerView, with four holder kinds picked by each item's integer type
 * code. getItemViewType hands that code to onCreateViewHolder, which inflates a layout and casts
 * the one shared TipListener to the holder's tip type. onBindViewHolder then matches on the holder
 * class and casts the item model to the same type. Because generics are erased, those casts are
 * not checked at runtime, so each item's type code must agree with the Tip subclass it carries.
 */
package at.fensadex.app.betslip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import at.fensadex.app.R
import at.fensadex.app.betslip.tip.holder.EuroNormalTipViewHolder
import at.fensadex.app.betslip.tip.holder.EuroSystemTipViewHolder
import at.fensadex.app.betslip.tip.holder.LottoNormalTipViewHolder
import at.fensadex.app.betslip.tip.holder.LottoSystemTipViewHolder
import at.fensadex.app.entity.BetslipTipItemModel
import at.fensadex.app.listener.TipListener
import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.peldelio.lotterysupportlibrary.common.Tip

class BetslipTipAdapter<T: Tip>(
    private var clickListener: TipListener<T>,
    private var tips: List<BetslipTipItemModel<T>> = emptyList()
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stores the caller's list reference as it is and redraws every row; nothing is diffed, so a
     * full rebind follows each call.
     */
    fun setTips(data: List<BetslipTipItemModel<T>>) {
        tips = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tips.size

    override fun getItemViewType(position: Int): Int = tips[position].type

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tip = tips[position]

        // The when has no else branch, so a holder of any other class is left unbound.
        when(holder){
            is LottoNormalTipViewHolder -> holder.bind(tip as BetslipTipItemModel<LottoNormalTip>)
            is EuroNormalTipViewHolder -> holder.bind(tip as BetslipTipItemModel<EuroNormalTip>)
            is LottoSystemTipViewHolder -> holder.bind(tip as BetslipTipItemModel<SystemTip>)
            is EuroSystemTipViewHolder -> holder.bind(tip as BetslipTipItemModel<SystemTip>)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Codes other than the three named constants, including the euro system code, fall to the
        // else branch and get a euro system holder.
        return when(viewType) {
            BetslipTipItemModel.LOTTO_NORMAL_TYPE -> {
                val itemView = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.view_item_normal_tip, parent, false)
                // Both normal tip kinds inflate the same layout and differ only in holder class
                // and the listener type it is cast to.
                LottoNormalTipViewHolder(clickListener as TipListener<LottoNormalTip>, itemView)
            }
            BetslipTipItemModel.EURO_NORMAL_TYPE -> {
                val itemView = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.view_item_normal_tip, parent, false)
                EuroNormalTipViewHolder(clickListener as TipListener<EuroNormalTip>, itemView)
            }
            BetslipTipItemModel.LOTTO_SYSTEM_TYPE -> {
                val itemView = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.view_item_lotto_system_tip, parent, false)
                LottoSystemTipViewHolder(clickListener as TipListener<SystemTip>, itemView)
            }
            else -> {
                val itemView = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.view_item_euro_system_tip, parent, false)
                EuroSystemTipViewHolder(clickListener as TipListener<SystemTip>, itemView)
            }
        }
    }

}
