/*
 * Builds a game detail section from three views: a draw picker, a results view, and a button that
 * opens the Joker detail screen. Picking a draw pushes it into the results view. The views are
 * added in that order into a container emptied first.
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
import at.fensadex.app.ui.widget.ResultsPickerView
import at.fensadex.app.ui.widget.TopTippDrawResultsView

class DrawPickerSection : DefaultGameRenderer() {

    /**
     * Opens GameDetailActivity with the game extra set to "Joker". The context is non-null
     * asserted, so a null context throws.
     */
    private fun openGameDetail(context: Context?, view: View?) {
        val intent = Intent(context, GameDetailActivity::class.java)
        intent.putExtra("at.fensadex.app.GAME", "Joker")
        context!!.startActivity(intent)
    }

    override fun render(container: ViewGroup, game: GbGame) {
        super.render(container, game)
        // Clearing after the base render means each call starts the section's own views from an
        // empty container.
        container.removeAllViews()

        val drawPickerView = ResultsPickerView(container.context)
        drawPickerView.setGame(game)

        val drawResultsView = TopTippDrawResultsView(container.context)

        val gotoJokerButton = inflater.inflate(R.layout.view_to_joker, null)
        gotoJokerButton.setOnClickListener { openGameDetail(container.context, it) }

        drawPickerView.setDrawsPickerItemClickListener { index, draw -> onDrawPicked(drawResultsView, index, draw) }

        container.addView(drawPickerView)
        container.addView(drawResultsView)
        container.addView(gotoJokerButton)
    }

    private fun onDrawPicked(drawResultsView: TopTippDrawResultsView, index: Int, draw: GbDraw) {
        drawResultsView.setDraw(draw)
    }
}
