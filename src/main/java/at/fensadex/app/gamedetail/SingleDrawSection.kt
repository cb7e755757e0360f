/*
 * Shows a picked draw in a LottoPlusDrawResultsView together with its ranks. Both views get data
 * only from the picker's callback, which passes the picked draw along with the game's name.
 */
package at.fensadex.app.gamedetail

import android.view.ViewGroup
import android.widget.RelativeLayout

import at.fensadex.app.entity.app.GbDraw
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.ui.widget.LottoPlusDrawResultsView
import at.fensadex.app.ui.widget.RanksView
import at.fensadex.app.ui.widget.ResultsPickerView

class SingleDrawSection : DefaultGameRenderer() {
    override fun render(container: ViewGroup, game: GbGame) {
        container.removeAllViews()

        val drawPickerView = ResultsPickerView(container.context)
        drawPickerView.setGame(game)

        val drawResultsView = LottoPlusDrawResultsView(container.context)
        val rankView = RanksView(container.context)

        drawPickerView.setDrawsPickerItemClickListener { index, draw -> onDrawPicked(drawResultsView, rankView, game, index, draw) }
        rankView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

        container.addView(drawPickerView)
        container.addView(drawResultsView)
        container.addView(rankView)
    }

    private fun onDrawPicked(drawResultsView: LottoPlusDrawResultsView, rankView: RanksView, game: GbGame, index: Int, draw: GbDraw) {
        drawResultsView.setDraw(draw, false)
        // Both views receive the same picked draw, so the results and ranks stay in step.
        rankView.updateForDraw(game.name, draw)
    }
}
