/*
 * Shows a Lotto draw with its ranks, next to the LottoPlus and Joker draws at the same position.
 * The picker drives the Lotto results and ranks directly. The LottoPlus and Joker views are filled
 * from lists that onLottoPlusDraws and onJokerDraws deliver, either before or after render. Those
 * lists and views live in fields so either path can refresh them.
 */
package at.fensadex.app.gamedetail

import android.view.ViewGroup

import at.fensadex.app.entity.app.GbDraw
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.ui.widget.JokerDrawView
import at.fensadex.app.ui.widget.LottoDrawResultsView
import at.fensadex.app.ui.widget.LottoPlusSmallDrawResultsView
import at.fensadex.app.ui.widget.RanksView
import at.fensadex.app.ui.widget.ResultsPickerView

class DualDrawSection : DefaultGameRenderer() {

    private var lottoPlusDrawView: LottoPlusSmallDrawResultsView? = null
    private var jokerDrawView: JokerDrawView? = null
    private var lottoPlusRanksView: RanksView? = null
    private var jokerRanksView: RanksView? = null
    /**
     * These stay null until a callback delivers a non-empty list. An empty list leaves the earlier
     * copy in place.
     */
    private var lottoPlusDraws: List<GbDraw>? = null
    private var jokerDraws: List<GbDraw>? = null

    override fun render(container: ViewGroup, game: GbGame) {
        container.removeAllViews()

        val drawPickerView = ResultsPickerView(container.context)
        drawPickerView.setGame(game)

        val drawResultsView = LottoDrawResultsView(container.context)

        jokerDrawView = JokerDrawView(container.context)
        lottoPlusDrawView = LottoPlusSmallDrawResultsView(container.context)

        val lottoRanksView = RanksView(container.context)
        jokerRanksView = RanksView(container.context)
        // Each show call runs only after both its draw view and its ranks view exist. That way,
        // lists loaded before this render appear at once with their first entry.
        showJokerDraw(0)
        lottoPlusRanksView = RanksView(container.context)
        showLottoPlusDraw(0)

        drawPickerView.setDrawsPickerItemClickListener { index, draw -> onDrawPicked(drawResultsView, lottoRanksView, game, this, index, draw) }

        container.addView(drawPickerView)
        container.addView(drawResultsView)
        container.addView(lottoRanksView)
        container.addView(lottoPlusDrawView)
        container.addView(lottoPlusRanksView)
        container.addView(jokerDrawView)
        container.addView(jokerRanksView)
    }

    private fun onDrawPicked(drawResultsView: LottoDrawResultsView, ranksView: RanksView, game: GbGame, section: DualDrawSection, index: Int, draw: GbDraw?) {
        drawResultsView.setDraw(draw)
        ranksView.updateForDraw(game.name, draw)


        // For example, picking index 2 shows jokerDraws[2] and lottoPlusDraws[2] only if each list
        // holds at least three entries. A shorter list keeps its earlier draw on screen.
        section.showJokerDraw(index)
        section.showLottoPlusDraw(index)
    }

    private fun showJokerDraw(index: Int) {
        if (jokerDraws != null && jokerDraws!!.size > index) {
            jokerRanksView?.updateForDraw("Joker", jokerDraws!![index])
            jokerDrawView?.setDraw(jokerDraws!![index])
        }
    }

    private fun showLottoPlusDraw(index: Int) {
        if (lottoPlusDraws != null && lottoPlusDraws!!.size > index) {
            lottoPlusRanksView?.updateForDraw("LottoPlus", lottoPlusDraws!![index])
            lottoPlusDrawView?.setDraw(lottoPlusDraws!![index])
        }
    }

    override fun onJokerDraws(draws: List<GbDraw>?) {
        var latest: GbDraw? = null

        draws?.let {
            // latest starts at the first entry and moves to any draw whose pay-in end is still
            // ahead and earlier than the current latest's. For example, ends in 3, 5 and 1 days
            // pick the third.
            for (i in draws.indices) {
                if (latest == null) {
                    latest = draws[i]
                }


                if (draws[i].payinEndTime.isAfterNow() && draws[i].payinEndTime.isBefore(latest!!.payinEndTime)) {
                    latest = draws[i]
                }
            }

            // latest is non-null exactly when draws is non-empty, so this step only replaces the
            // stored list with a copy of a non-empty input.
            if (latest != null) {
                jokerDraws = java.util.ArrayList()
                for (d in draws) {
                    (jokerDraws as ArrayList<GbDraw>).add(d)
                }
            }
            showJokerDraw(0)
        }
    }

    override fun onLottoPlusDraws(draws: List<GbDraw>?) {
        var latest: GbDraw? = null

        draws?.let {
            for (i in draws.indices) {
                if (latest == null) {
                    latest = draws[i]
                }


                if (draws[i].payinEndTime.isAfterNow() && draws[i].payinEndTime.isBefore(latest!!.payinEndTime)) {
                    latest = draws[i]
                }
            }

            if (latest != null) {
                lottoPlusDraws = java.util.ArrayList()
                for (d in draws) {
                    (lottoPlusDraws as java.util.ArrayList<GbDraw>).add(d)
                }
            }
            showLottoPlusDraw(0)
        }
    }

}
