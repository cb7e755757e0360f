/*
 * toBetslip checks the ticket, takes the picks of the first draw of the main game and builds typed
 * tips from them. fill then adds the values the two games share, taken from all draws, and numbers
 * turns a pick's values of one type into ints.
 */
package at.fensadex.app.betslip

import at.fensadex.app.entity.tipp2go.Betslip
import at.fensadex.app.entity.tipp2go.BetslipBuilder
import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.peldelio.lotterysupportlibrary.common.Tip
import com.peldelio.lotterysupportlibrary.platformservice.entities.DrawParticipation
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPick
import com.peldelio.lotterysupportlibrary.platformservice.entities.WinqueryTicket

/**
 * Turns a played Lotto or EuroMillionen normal ticket back into a normal betslip for the tip depot:
 * one tip per pick of the main game (numbers of type 0, EuroMillionen stars of type 1), played for
 * as many draws as the ticket, with its Joker picks and LottoPlus. Other games and system tickets
 * have no such betslip and throw IllegalArgumentException.
 */
class WinqueryBetslipMapper {

    fun toBetslip(ticket: WinqueryTicket): Betslip<out Tip> {
        val game = ticket.mainGameDescription
        // A null sub type passes, since null != true, while a sub type such as "LottoSystem" or
        // "system" is rejected.
        require(ticket.mainGameSubType?.contains("System", ignoreCase = true) != true) {
            "no normal betslip for a system ticket"
        }
        val participations = ticket.ticketPickDetail?.drawParticipations.orEmpty()
        val mainDraws = participations.filter { it.gameLabel.equals(game, ignoreCase = true) }
        require(mainDraws.isNotEmpty()) { "ticket ${ticket.ticketId} has no $game picks" }
        // Picks come only from the first main draw; the other main draws count only toward the
        // draw count.
        val picks = mainDraws.first().ticketPicks.orEmpty()

        return when {
            // The game is matched ignoring case, but the betslip always gets the spelling given
            // here, so a "LOTTO" ticket becomes "Lotto".
            game.equals("Lotto", ignoreCase = true) -> fill(BetslipBuilder<LottoNormalTip>()
                    .withMainGameType("Lotto")
                    .withTips(picks.map { LottoNormalTip(numbers(it, 0)) }), mainDraws, participations)
            // Each pick becomes one tip of numbers (type 0) and stars (type 1). Values that do not
            // parse as Int are dropped, so "7" and "x" give [7].
            game.equals("EuroMillionen", ignoreCase = true) -> fill(BetslipBuilder<EuroNormalTip>()
                    .withMainGameType("EuroMillionen")
                    .withTips(picks.map { EuroNormalTip(numbers(it, 0), numbers(it, 1)) }), mainDraws, participations)
            else -> throw IllegalArgumentException("no betslip for $game tickets")
        }
    }

    /** Sub type, draw count, Joker picks (of the first Joker draw) and LottoPlus, from the ticket's draws. */
    private fun <T : Tip> fill(builder: BetslipBuilder<T>, mainDraws: List<DrawParticipation>,
                               participations: List<DrawParticipation>): Betslip<T> {
        // Only the first Joker draw counts: its number of picks becomes the Joker count, which is
        // 0 when there is no Joker draw or its picks are null.
        val joker = participations.firstOrNull { it.gameLabel.equals("Joker", ignoreCase = true) }
        // The draw count is the number of distinct draw numbers, so main draws numbered 5, 5 and 6
        // count as 2. LottoPlus is on when any participation carries that label.
        return builder
                .withMainGameSubType("Normal")
                .withDrawParticipationCount(mainDraws.map { it.drawNo }.distinct().size)
                .withJokerParticipationCount(joker?.ticketPicks?.size ?: 0)
                .withLottoPlusEnabled(participations.any { it.gameLabel.equals("LottoPlus", ignoreCase = true) })
                .build()
    }

    /** The pick's values of the given type as numbers, in ticket order; values that are no number are left out. */
    private fun numbers(pick: TicketPick, type: Int): MutableList<Int> =
            pick.ticketPickValues.orEmpty().filter { it.type == type }.mapNotNull { it.value?.toIntOrNull() }.toMutableList()
}
