/*
 * Renders a normal Lotto tip as a row of chips. The base bind clears the row, then fillNumbers
 * inflates one chip per entry in tip.tips, styles it with the Lotto colour and ball background,
 * and appends it in tip order.
 */
package at.fensadex.app.betslip.tip.holder

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import at.fensadex.app.R
import at.fensadex.app.R.id as ViewIds
import at.fensadex.app.listener.TipListener
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip

class LottoNormalTipViewHolder constructor(listener: TipListener<LottoNormalTip>?, itemView: View) : NormalTipViewHolder<LottoNormalTip>(listener, itemView) {
    override fun fillNumbers(tip: LottoNormalTip) {
        tip.tips.forEach { number ->
            val intValue = number.toInt()
            val numberItemView = LayoutInflater
                    .from(itemView.context)
                    .inflate(R.layout.view_tip_number, itemView.findViewById<LinearLayout>(ViewIds.tipNumberLayout), false)

            numberItemView.findViewById<TextView>(ViewIds.tipNumberView)!!.text = "$intValue"
            numberItemView.findViewById<TextView>(ViewIds.tipNumberView)!!.setTextColor(ContextCompat.getColor(itemView.context, R.color.lotto))
            numberItemView.findViewById<TextView>(ViewIds.tipNumberView)!!.setBackgroundResource(R.drawable.lotto_ball)
            itemView.findViewById<LinearLayout>(ViewIds.tipNumberLayout)!!.addView(numberItemView)
        }
    }
}
