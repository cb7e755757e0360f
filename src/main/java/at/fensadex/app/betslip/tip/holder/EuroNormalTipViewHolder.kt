/*
 * Renders a normal Euro tip as a row of number chips. The base bind clears the row and then calls
 * fillNumbers, which appends one chip per main number and then one per star, in that order.
 * createNumberView inflates each chip without attaching it and chooses its background from the
 * kind code, so main numbers and stars differ only in drawable.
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
import com.peldelio.lotterysupportlibrary.common.EuroNormalTip

class EuroNormalTipViewHolder constructor(listener: TipListener<EuroNormalTip>?, itemView: View) : NormalTipViewHolder<EuroNormalTip>(listener, itemView) {

    /**
     * ballKind and starKind are the only kind codes createNumberView styles. Any other value keeps
     * the layout's default background.
     */
    private var ballKind = 0
    private val starKind = 1

    fun createNumberView(kind: Int, number: Int): View {
        val numberItemView = LayoutInflater
                .from(itemView.context)
                .inflate(R.layout.view_tip_number, itemView.findViewById<LinearLayout>(ViewIds.tipNumberLayout), false)

        numberItemView.findViewById<TextView>(ViewIds.tipNumberView)!!.text = "$number"
        numberItemView.findViewById<TextView>(ViewIds.tipNumberView)!!.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.black))
        if(kind == ballKind) {
            numberItemView.findViewById<TextView>(ViewIds.tipNumberView)!!.setBackgroundResource(R.drawable.euromillionen_ball)
        } else if(kind == starKind) {
            numberItemView.findViewById<TextView>(ViewIds.tipNumberView)!!.setBackgroundResource(R.drawable.euromillionen_star)
        }
        return numberItemView
    }

    override fun fillNumbers(tip: EuroNormalTip) {
        tip.tips.forEach { number ->
            val intValue = number.toInt()
            itemView.findViewById<LinearLayout>(ViewIds.tipNumberLayout)!!.addView(createNumberView(ballKind, intValue))
        }
        tip.stars.forEach { number ->
            val intValue = number.toInt()
            itemView.findViewById<LinearLayout>(ViewIds.tipNumberLayout)!!.addView(createNumberView(starKind, intValue))
        }
    }

}
