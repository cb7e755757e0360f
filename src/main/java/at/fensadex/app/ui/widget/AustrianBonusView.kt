/*
 * Shows one row per Austrian bonus result of a draw in a vertical list, with the ticket label on
 * the left and the winning amount on the right. setDraw removes the old rows, checks that the draw
 * carries a non-empty bonus result list and inflates a row for each entry through addBonusRank,
 * which builds its label with formatTicketLabel. clear empties and hides the view. Any exception
 * while building rows is logged and hides the view, though rows added before the failure stay
 * attached.
 */
package at.fensadex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import at.fensadex.app.R
import at.fensadex.app.entity.app.GbAustrianBonusResult
import at.fensadex.app.entity.app.GbDraw
import at.fensadex.app.util.GameUtils
import java.text.DecimalFormat

class AustrianBonusView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private val TAG = LottoDrawResultsView::class.java.simpleName
    }

    private val amountFormat = DecimalFormat("#,##0.00")
    private val quotaFormat = DecimalFormat("###,###")
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        setOrientation(VERTICAL)
    }

    private fun addBonusRank(bonusResult: GbAustrianBonusResult) {
        val view = inflater.inflate(R.layout.view_austrian_bonus_rank_view, this, false)

        val left = view.findViewById<TextView>(R.id.left)!!
        val right = view.findViewById<TextView>(R.id.right)!!

        val ticketId = bonusResult.ticketId
        val gameTypeDescription = bonusResult.gameTypeDescription
        // Strips the bonus marker from the game description and trims it. A null description stays
        // null, and one holding only the marker becomes empty, which formatTicketLabel then drops.
        val description = gameTypeDescription?.replace("ÖsterreichBonus", "")?.trim()
        left.text = formatTicketLabel(ticketId, description)
        // Amounts arrive in cents: 123456 becomes 1234.56 and, in an English locale, shows as €
        // 1,234.56, since the grouping and decimal marks follow the default locale.
        right.text = "€ " + amountFormat.format(bonusResult.winningAmount/100.0)
        addView(view)
    }

    /**
     * Puts the localised ticket-number caption before the number formatted by GameUtils, and adds
     * the description on a second line only when it is non-null and non-empty. A null ticketNumber
     * throws at the !!, which setDraw catches.
     */
    private fun formatTicketLabel(ticketNumber: String?, description: String?): String {
        var result = "${context.getString(R.string.ticket_number)} ${GameUtils.formatTicketNumber(ticketNumber!!)}"
        if(description != null && description.length > 0) {
            result += "\n$description"
        }
        return result
    }

    fun clear() {
        removeAllViews()
        visibility = GONE
    }

    /**
     * A null draw hides the view. A draw without bonus results only removes the old rows and
     * leaves visibility as it was. Otherwise the view is shown and one row is added per result, in
     * list order.
     */
    fun setDraw(draw: GbDraw?) {
        removeAllViews()
        try {
            if (draw != null) {
                val drawResult = draw.drawResult
                val hasDrawResult = (drawResult != null
                        && drawResult.austrianBonusResults != null
                        && !drawResult.austrianBonusResults.isEmpty()
                        )
                if (hasDrawResult) {
                    visibility = VISIBLE
                    for (i in 0 until drawResult.austrianBonusResults.size) {
                        addBonusRank(drawResult.austrianBonusResults[i])
                    }
                }
            } else {
                visibility = GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "failed setting up numbers", e)
            visibility = GONE
        }
    }
}
