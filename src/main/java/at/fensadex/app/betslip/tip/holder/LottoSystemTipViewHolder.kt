/*
 * Supplies the Lotto-styled chip for the shared system-tip layout. SystemTipViewHolder calls
 * createNumberView for each number and adds the result to the row it passed in.
 */
package at.fensadex.app.betslip.tip.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import at.fensadex.app.R
import at.fensadex.app.R.id as ViewIds
import at.fensadex.app.listener.TipListener
import com.peldelio.lotterysupportlibrary.common.SystemTip

class LottoSystemTipViewHolder constructor(listener: TipListener<SystemTip>?, itemView: View) : SystemTipViewHolder(listener, itemView) {

    /**
     * isBall is not read, so numbers from both sections get the same Lotto colour and ball
     * background.
     */
    override fun createNumberView(parentView: ViewGroup, number: Int, isBall: Boolean): View {
        val numberItemView = LayoutInflater
                .from(itemView.context)
                .inflate(R.layout.view_tip_number, parentView, false)

        numberItemView.findViewById<TextView>(ViewIds.tipNumberView)!!.text = "$number"
        numberItemView.findViewById<TextView>(ViewIds.tipNumberView)!!.setTextColor(ContextCompat.getColor(itemView.context, R.color.lotto))
        numberItemView.findViewById<TextView>(ViewIds.tipNumberView)!!.setBackgroundResource(R.drawable.lotto_ball)

        return numberItemView
    }
}
