/*
 * Builds the view-model tree for one draw participation of a ticket: a header with game logo, a
 * label and an optional result model, and a child list of pick items followed by winning items.
 * The game label string drives two parallel dispatches, one for the result model and one for each
 * pick model, and unrecognised labels fall back to the Lotto-style models. Everything is computed
 * once in init from the constructor arguments, and nothing here recomputes the observable fields
 * later. The injected StringResolver supplies localized texts for labels and status rows, so
 * injection has to run before any of them are built.
 */
package at.fensadex.app.ticketdetails

import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.util.GameUtils.formatCents
import at.fensadex.app.util.GameUtils.formatCentsLong
import at.fensadex.app.util.GameUtils.getGameLogo
import at.fensadex.app.viewmodel.BaseViewModel
import at.fensadex.app.viewmodel.CompositeViewModel
import at.fensadex.app.model.bean.BingoPickViewModel
import at.fensadex.app.model.bean.ResultNumbersViewModel
import at.fensadex.app.model.bean.TicketNumbersViewModel
import at.fensadex.app.model.bean.TicketPickViewModel
import at.fensadex.app.model.bean.DrawParticipationViewModel
import at.fensadex.app.model.bean.EmptyPickViewModel2
import at.fensadex.app.model.bean.EuroMillionenResultViewModel
import at.fensadex.app.model.bean.EuroMillionenTicketViewModel
import at.fensadex.app.model.bean.GoalScorerLabelViewModel
import at.fensadex.app.model.bean.ResultTipsViewModel
import at.fensadex.app.model.bean.JokerResultViewModel
import at.fensadex.app.model.bean.JokerTicketViewModel
import at.fensadex.app.model.bean.ResultViewModel
import at.fensadex.app.model.bean.LottoTicketViewModel
import at.fensadex.app.model.bean.LuckyDayPickViewModel
import at.fensadex.app.model.bean.ZusatzResultViewModel
import at.fensadex.app.model.bean.TicketDetailsViewModel
import at.fensadex.app.model.bean.TipResultWithBonusViewModel
import at.fensadex.app.model.bean.ToiToiToiPickViewModel
import at.fensadex.app.model.bean.TipResultViewModel
import at.fensadex.app.model.bean.TicketPickViewModel2
import at.fensadex.app.model.bean.TotoLabelPickViewModel
import at.fensadex.app.model.bean.WinningNumbersViewModel
import at.fensadex.app.model.bean.ZahlenlottoResultViewModel
import at.fensadex.app.model.bean.ZahlenlottoTicketViewModel

import com.peldelio.lotterysupportlibrary.platformservice.entities.DrawParticipation
import com.peldelio.lotterysupportlibrary.platformservice.entities.DrawWinning
import com.peldelio.lotterysupportlibrary.platformservice.entities.ResultValue
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPick

import javax.inject.Inject

class TicketDetailsViewModel2(
    private val drawParticipation: DrawParticipation,
    private val isSystemOrSharedTip: Boolean,
    private val jokerPlayed: Boolean,
    private val ePurseTicket: Boolean,
    val winning: DrawWinning?,
) : CompositeViewModel() {

    /**
     * Filled by the injection call at the start of init; reading it before that throws because it
     * is lateinit.
     */
    @Inject
    lateinit var resouceModel: StringResolver

    /**
     * Stays unset when no result values exist or when Joker was not played.
     */
    val result = ObservableField<BaseViewModel>()
    /**
     * True whenever resultValues is non-null, even for an empty list, and independent of the Joker
     * case that leaves result unset.
     */
    val hasResult = ObservableField(false)
    val gameLogo = ObservableField(0)
    /**
     * Header text: empty for an unplayed Joker, otherwise the draw time label, the MillionenRegen
     * fallback or the pending text.
     */
    val label = ObservableField("")

    /**
     * Maps every result value to a TipNumber tagged with the game label and the flag true, then
     * wraps the list in the game's result model; Lotto, LottoPlus and unknown labels share one
     * model, and MillionenRegen gets an empty one without reading values. The !! holds because
     * init calls this only after checking that resultValues is non-null.
     */
    private fun buildResultModel(): BaseViewModel =
            when (drawParticipation.gameLabel) {
                "Zahlenlotto"           -> ResultViewModel(
                        drawParticipation.resultValues!!.map { v ->
                            TipNumber(v.value, v.type, drawParticipation.gameLabel, true)
                        })

                "Lotto"                 -> JokerResultViewModel(
                        drawParticipation.resultValues!!.map { v ->
                            TipNumber(v.value, v.type, drawParticipation.gameLabel, true)
                        })

                "LottoPlus"             -> JokerResultViewModel(
                        drawParticipation.resultValues!!.map { v ->
                            TipNumber(v.value, v.type, drawParticipation.gameLabel, true)
                        })

                "\u00d6sterreichBonus"  -> TicketNumbersViewModel(
                        drawParticipation.resultValues!!.map { v ->
                            TipNumber(v.value, v.type, drawParticipation.gameLabel, true)
                        })

                "TopTipp"               -> TipResultWithBonusViewModel(
                        drawParticipation.resultValues!!.map { v ->
                            TipNumber(v.value, v.type, drawParticipation.gameLabel, true)
                        })

                "EuroMillionen"         -> EuroMillionenResultViewModel(
                        drawParticipation.resultValues!!.map { v ->
                            TipNumber(v.value, v.type, drawParticipation.gameLabel, true)
                        })

                "MillionenRegen"        -> EmptyPickViewModel2()

                "Joker"                 -> ZahlenlottoResultViewModel(
                        drawParticipation.resultValues!!.map { v ->
                            TipNumber(v.value, v.type, drawParticipation.gameLabel, true)
                        })

                "Torwette"              -> ResultTipsViewModel(
                        drawParticipation.resultValues!!.map { v ->
                            TipNumber(v.value, v.type, drawParticipation.gameLabel, true)
                        })

                "Toto"                  -> WinningNumbersViewModel(
                        drawParticipation.resultValues!!.map { v ->
                            TipNumber(v.value, v.type, drawParticipation.gameLabel, true)
                        })

                "ToiToiToi"             -> TipResultViewModel(
                        drawParticipation.resultValues!!.map { v ->
                            TipNumber(v.value, v.type, drawParticipation.gameLabel, true)
                        })

                "Bingo"                 -> ResultNumbersViewModel(
                        drawParticipation.resultValues!!.map { v ->
                            TipNumber(v.value, v.type, drawParticipation.gameLabel, true)
                        })

                "LuckyDay"              -> ZusatzResultViewModel(
                        drawParticipation.resultValues!!.map { v ->
                            TipNumber(v.value, v.type, drawParticipation.gameLabel, true)
                        })

                else                    -> JokerResultViewModel(
                        drawParticipation.resultValues!!.map { v ->
                            TipNumber(v.value, v.type, drawParticipation.gameLabel, true)
                        })
            }

    /**
     * Chooses the per-pick view model by game label; only TopTipp receives the draw's result
     * values, only MillionenRegen uses isSystemOrSharedTip, and LottoPlus passes its own label to
     * the Lotto model that unknown games also use.
     */
    private fun createPickModel(pick: TicketPick, resultValues: List<ResultValue>?): BaseViewModel =
            when (drawParticipation.gameLabel) {
                "Zahlenlotto"           -> ZahlenlottoTicketViewModel(pick)
                "Lotto"                 -> LottoTicketViewModel(pick)
                "LottoPlus"             -> LottoTicketViewModel(pick, "LottoPlus")
                "\u00d6sterreichBonus"  -> TicketPickViewModel(pick)
                "TopTipp"               -> TicketPickViewModel2(pick, resultValues)
                "EuroMillionen"         -> EuroMillionenTicketViewModel(pick)
                "MillionenRegen"        -> TicketDetailsViewModel(pick, isSystemOrSharedTip)
                "Joker"                 -> JokerTicketViewModel(pick)
                "Torwette"              -> GoalScorerLabelViewModel(pick)
                "Toto"                  -> TotoLabelPickViewModel(pick)
                "ToiToiToi"             -> ToiToiToiPickViewModel(pick)
                "Bingo"                 -> BingoPickViewModel(pick)
                "LuckyDay"              -> LuckyDayPickViewModel(pick)
                else                    -> LottoTicketViewModel(pick)
            }

    init {
        // Must run first: the label branches below and buildWinningItems read resouceModel.
        FensadexApp.component.inject(this)

        hasResult.set(drawParticipation.resultValues != null)

        val gameLabel = drawParticipation.gameLabel

        // A null game label throws here, after hasResult has already been set.
        gameLogo.set(getGameLogo(gameLabel!!))

        // Branch order matters: an unplayed Joker wins over available results, results win over
        // the MillionenRegen fallback, and only the remaining cases show the pending text.
        if (drawParticipation.gameLabel == "Joker" && !jokerPlayed) {
            label.set("")
        } else if (drawParticipation.resultValues != null) {
            label.set(drawParticipation.drawTimeLabel)
            result.set(buildResultModel())
        } else if (drawParticipation.gameLabel == "MillionenRegen") {
            // Uses the draw time label when present, otherwise a raffle resource string; no result
            // model is built for this game on this path.
            label.set(
                    drawParticipation.drawTimeLabel ?:
                    if (drawParticipation.ticketPicks.size == 1)
                        resouceModel.getString(R.string.ticket_details_label_millions_raffle_singular)
                    else
                        resouceModel.getString(R.string.ticket_details_label_millions_raffle_singular))

        } else {
            label.set(resouceModel.getString(R.string.draw_result_pending))
        }

        // Pick items come before winning items in the child list, and this is the only place in
        // this class that sets children.
        children.set(buildList {
            addAll(buildPickItems())
            addAll(buildWinningItems())
        })
    }

    /**
     * Returns one item per non-system pick and, for a system pick, one item per distinct value
     * type; a null pick list yields an empty list.
     */
    private fun buildPickItems(): List<BaseViewModel> {
        val models: MutableList<BaseViewModel> = ArrayList()
        drawParticipation.ticketPicks?.forEach { pick ->
            if (pick.system != null) {
                // system pick: one item per ticket pick value type
                val groupedValues = pick.ticketPickValues.groupBy { it.type }
                // Example: values typed A, B, A give two items, A holding both A values and B
                // holding one, in first-seen order of the types; each gets a fresh TicketPick
                // carrying only system, label and that group's values.
                groupedValues.forEach { groupEntry ->
                    models += DrawParticipationViewModel(drawParticipation, TicketPick().apply {
                        system = pick.system
                        label = pick.label
                        ticketPickValues = groupEntry.value
                    })
                }
            } else {
                // Non-system picks go through the game-specific dispatch together with the draw's
                // result values, which may be null.
                models += createPickModel(pick, drawParticipation.resultValues)
            }
        }
        return models
    }

    /**
     * Produces the status or winning rows shown after the picks; the checks are ordered so an
     * unplayed Joker yields nothing, an unreleased payout or an empty result list yields a pending
     * row, and a missing winning yields an error row.
     */
    private fun buildWinningItems(): List<BaseViewModel> {
        val models: MutableList<BaseViewModel> = ArrayList()
        if ((drawParticipation.gameLabel == "Joker") && !jokerPlayed) {
            return models
        } else if (!drawParticipation.isPayoutReleased || (drawParticipation.resultValues?.isEmpty() == true)) {
            models += PendingItem(resouceModel.getString(R.string.ticket_details_results_pending))
        } else if (winning == null) {
            models += ErrorItem(resouceModel.getString(R.string.ticket_details_no_winning), 4)
        } else {
            // One composite group per detail winning entry, holding its rank rows, optional share
            // rows and optional payout row.
            winning.detailWinning.forEach { i ->
                val detailsCompositeViewModel = DetailsCompositeViewModel()
                val children = ArrayList<BaseViewModel>()
                // Example: shareDescription "X" gives prefix "X: ", so rank description "Rank 3"
                // becomes "X: Rank 3"; without a description the prefix is empty.
                val prefix = if (i.shareWinning?.shareDescription != null)
                    i.shareWinning.shareDescription + ": "
                else ""

                // Each rank row shows the winnings count, the prefixed rank description, the prize
                // in euros from long cents and the cash-prize flag.
                for (rankWinning in i.rankWinning) {
                    children.add(WinningViewModel(rankWinning.winningsCount.toString(), prefix + rankWinning.rankDescription,
                            formatEuroCentsLong(rankWinning.prize), rankWinning.isCashPrize))
                }

                // share winnings
                i.shareWinning?.let { shareWinning ->
                    // team tip: totals over all team shares
                    if (shareWinning.shareDescription == null) {
                        // A share winning without a description is shown as a team tip: the game
                        // total, the total number of shares, then the player's part.
                        children.add(WinningViewModel("", "Summe ${drawParticipation.gameLabel} TeamTipp Gesamt:",
                                formatEuroCents(shareWinning.prizeAllShares)))
                        children.add(WinningViewModel("", "TeamAnteile Gesamt",
                                shareWinning.numberOfAllShares.toString()))
                        children.add(WinningViewModel("", "davon Ihr anteiliger Gewinn:",
                                formatEuroCents(shareWinning.prize)))
                    }
                    // share certificate: totals with the player's number of shares
                    else {
                        // With a description the rows show the certificate total, the held shares
                        // as numberOfShares von numberOfAllShares (for example 3 and 20 give "3
                        // von 20"), then the player's part.
                        children.add(WinningViewModel("", "Summe ${drawParticipation.gameLabel} Anteilsschein Gesamt:",
                                formatEuroCents(shareWinning.prizeAllShares)))
                        children.add(WinningViewModel("", "Anteile von ${shareWinning.shareDescription ?: "Anteilen"}:",
                                "${shareWinning.numberOfShares} von ${shareWinning.numberOfAllShares}"))

                        children.add(WinningViewModel("", "davon Ihr anteiliger Gewinn:",
                                formatEuroCents(shareWinning.prize)))
                    }
                }
                detailsCompositeViewModel.children.set(children)
                models.add(detailsCompositeViewModel)

                // A payout row is appended only when payoutTime is set; the resource string is a
                // format that takes the date rendered as dd.MM.yyyy, with purse wording for
                // e-purse tickets. It goes into each detail group's children list after that list
                // was handed to the composite.
                winning.payoutTime?.let { payoutTime ->
                    children.add(PayoutItem(
                            String.format(resouceModel.getString(
                                    if (ePurseTicket) R.string.ticket_details_label_paid_out_to_purse
                                    else R.string.ticket_details_label_paid_out
                            ), payoutTime.toString("dd.MM.yyyy")), 6))
                }
            }
        }

        return models
    }

    /**
     * Prepends the euro sign and a space to the cents text from formatCents; used for the Int
     * share amounts, while rank prizes go through the Long variant below.
     */
    private fun formatEuroCents(i: Int): String {
        return "\u20ac " + formatCents(i)
    }

    private fun formatEuroCentsLong(l: Long): String {
        return "\u20ac " + formatCentsLong(l)
    }
}
