/*
 * Supplies the Euro-styled chip for the shared system-tip layout. SystemTipViewHolder builds the
 * rows and calls createNumberView for every number. It passes isBall true for first-section
 * numbers and false for second-section ones, which here selects a ball or a star background on
 * black text.
 */
package at.fensadex.app.betslip.tip.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import at.fensadex.app.R
import at.fensadex.app.R.id as ViewIds
import at.fensadex.app.listener.TipListener
import com.peldelio.lotterysupportlibrary.common.SystemTip

class EuroSystemTipViewHolder constructor(listener: TipListener<SystemTip>?, itemView: View) : SystemTipViewHolder(listener, itemView) {
    override fun createNumberView(parentView: ViewGroup, number: Int, isBall: Boolean): View {
        val numberItemView = LayoutInflater
                .from(itemView.context)
                .inflate(R.layout.view_tip_number, itemView.findViewById<LinearLayout>(ViewIds.tipNumberLayout), false)

        numberItemView.findViewById<TextView>(ViewIds.tipNumberView)!!.text = "$number"
        numberItemView.findViewById<TextView>(ViewIds.tipNumberView)!!.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.black))
        if(isBall) {
            numberItemView.findViewById<TextView>(ViewIds.tipNumberView)!!.setBackgroundResource(R.drawable.euromillionen_ball)
        } else {
            numberItemView.findViewById<TextView>(ViewIds.tipNumberView)!!.setBackgroundResource(R.drawable.euromillionen_star)
        }
        return numberItemView
    }
}
