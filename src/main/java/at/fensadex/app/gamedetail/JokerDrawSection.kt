/*
 * Shows a game's results and ranks for a picked draw, along with an Austrian bonus draw summary at
 * the same position and a button to the Joker detail screen. render builds the views and keeps the
 * bonus views in fields. onAustrianBonusDraws stores a copy of the bonus draws and shows the first
 * one. Each later pick shows the bonus draw at the picked index, or clears the bonus views when
 * there is none.
 */
package at.fensadex.app.gamedetail

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import at.fensadex.app.R
import at.fensadex.app.entity.app.GbDraw
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.ui.activity.GameDetailActivity
import at.fensadex.app.ui.widget.AustrianBonusView
import at.fensadex.app.ui.widget.EuroMillionenDrawResultsView
import at.fensadex.app.ui.widget.RanksView
import at.fensadex.app.ui.widget.ResultsPickerView
import at.fensadex.app.ui.widget.SmallDrawResultsView

class JokerDrawSection : DefaultGameRenderer() {

    private var drawView: SmallDrawResultsView? = null
    private var summaryView: AustrianBonusView? = null
    private var draws: java.util.ArrayList<GbDraw>? = null

    private fun openGameDetail(context: Context?, view: View?) {
        val intent = Intent(context, GameDetailActivity::class.java)
        intent.putExtra("at.fensadex.app.GAME", "Joker")
        context!!.startActivity(intent)
    }

    override fun render(container: ViewGroup, game: GbGame) {
        super.render(container, game)
        container.removeAllViews()

        val drawPickerView = ResultsPickerView(container.context)
        // The picker is added first, so it sits above every view added below it.
        container.addView(drawPickerView)
        drawPickerView.setGame(game)

        val drawResultsView = EuroMillionenDrawResultsView(container.context)

        val gotoJokerButton = inflater.inflate(R.layout.view_to_joker, null)
        gotoJokerButton.setOnClickListener { openGameDetail(container.context, it) }

        val ranksView = RanksView(container.context)
        // The ranks start from the game's first draw, or from null when draws is null or empty.
        val draw = if (game.draws == null || game.draws!!.isEmpty()) null else game.draws?.get(0)
        ranksView.updateForGame(game, draw)
        drawView = SmallDrawResultsView(container.context)

        summaryView = AustrianBonusView(container.context)

        container.addView(drawResultsView)
        container.addView(ranksView)
        container.addView(drawView)
        container.addView(summaryView)
        container.addView(gotoJokerButton)


        drawPickerView.setDrawsPickerItemClickListener { index, draw -> onDrawPicked(drawResultsView, ranksView, game, this, index, draw) }
    }

    private fun onDrawPicked(drawResultsView: EuroMillionenDrawResultsView, ranksView: RanksView, game: GbGame, section: JokerDrawSection, index: Int, draw: GbDraw?) {
        drawResultsView.setDraw(draw)
        ranksView.updateForGame(game, draw)
        section.showDraw(index)
    }

    private fun showDraw(index: Int) {
        // A null list counts as size 0, so every index clears the views until bonus draws arrive.
        // For example, with two stored draws, index 1 shows the second and index 2 clears.
        if ((draws?.size ?: 0) > index) {
            summaryView?.setDraw(draws?.get(index))
            drawView?.setDraw(draws?.get(index))
        } else {
            // No draw at this position: reset both views
            summaryView?.clear()
            drawView?.clear()
        }
    }

    override fun onAustrianBonusDraws(draws: List<GbDraw>?) {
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

            // latest is non-null only for a non-empty input. An empty or null list therefore keeps
            // the earlier copy and shows nothing new.
            if (latest != null) {
                this.draws = java.util.ArrayList()
                for (d in draws) {
                    this.draws!!.add(d)
                }
                showDraw(0)
            }
        }
    }

}
