/*
 * Builds a game detail screen in code: a fixture list, a draw picker with its result list, Toto
 * and Torwette rank sections, a Torwette results view and a button that opens the Joker game.
 * render runs the setup steps in a fixed order and then adds the resulting views to the container.
 * The picker's click listener refreshes the ranks and result rows for the picked draw. A second
 * game passed earlier to onGoalBetGame supplies the Torwette ranks and results, and the earlier
 * values shown beside each result row.
 */
package at.fensadex.app.gamedetail

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.fensadex.app.R
import at.fensadex.app.adapter.ItemListAdapter
import at.fensadex.app.entity.app.GbDraw
import at.fensadex.app.entity.app.GbFixture
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.model.bean.EmptyPickViewModel
import at.fensadex.app.model.bean.EmptyTicketViewModel
import at.fensadex.app.model.bean.FixtureViewModel
import at.fensadex.app.model.bean.ResultFixtureViewModel
import at.fensadex.app.ui.activity.GameDetailActivity
import at.fensadex.app.ui.widget.RanksView
import at.fensadex.app.ui.widget.ResultsPickerView
import at.fensadex.app.ui.widget.TorwetteResultsView
import at.fensadex.app.viewmodel.BaseViewModel
import timber.log.Timber

class GameDetailView : DefaultGameRenderer() {
    private lateinit var fixtureRecyclerView: RecyclerView
    private lateinit var resultRecyclerView: RecyclerView
    private lateinit var totoInfoSectionHeaderView: TextView
    private lateinit var totoInfoSectionRankView: RanksView
    private lateinit var goalBetInfoSectionHeader: TextView
    private lateinit var goalBetDrawResultsView: TorwetteResultsView
    private lateinit var goalBetRankView: RanksView
    private lateinit var drawsPicker: ResultsPickerView
    private lateinit var navigateToJokerView: View

    /**
     * Both adapters belong to this renderer; setItems replaces their rows, and where a setup step
     * skips setItems they keep whatever rows they already had.
     */
    private val resultAdapter = ItemListAdapter()
    private val fixtureAdapter = ItemListAdapter()

    /**
     * Game stored by onGoalBetGame, separate from the game passed to render; while null, the
     * Torwette views and the old values in result rows get nothing from it.
     */
    private var game: GbGame? = null

    /**
     * A leading EmptyTicketViewModel, then one row per fixture numbered from 1, so three fixtures
     * give four items numbered blank, 1, 2 and 3.
     */
    private fun buildFixtureItems(fixtures: List<GbFixture>): List<BaseViewModel> {
        return mutableListOf<BaseViewModel>().apply {
            add(EmptyTicketViewModel())

            fixtures.forEachIndexed { index, fixture ->
                add(FixtureViewModel(index + 1, fixture))
            }
        }
    }

    /**
     * Pairs each bet result with the fixture at the same index and with the value at that index in
     * the same-numbered draw of the stored game, or an empty string when that game, draw or index
     * is absent. With three results on draw 5 and two on the stored draw 5, the third row gets an
     * empty old value. If fixtures is null or shorter than the results, that row throws inside the
     * try and is logged and skipped, while later rows are still added.
     */
    private fun buildResultItems(draw: GbDraw): List<BaseViewModel> {
        return mutableListOf<BaseViewModel>().apply {
            add(EmptyPickViewModel())

            val fixtures = draw.fixtures
            draw.drawResult!!.betResults?.also { results ->
                for (i in results.indices) {
                    try {
                        val value = draw.drawResult!!.betResults!![i].value
                        val oldVal = game?.draws?.firstOrNull { it.number == draw.number }?.drawResult?.betResults?.let {
                            if (it.size > i) it[i].value else ""
                        } ?: ""
                        add(ResultFixtureViewModel(i + 1, fixtures!![i], oldVal, value))
                    } catch (e: Exception) {
                        Timber.d("ResultItemViewModel could not be created.")
                    }

                }
            }
        }
    }

    /**
     * Rows are replaced only when the draw has bet results; otherwise the adapter keeps the
     * previous draw's rows.
     */
    private fun showResults(draw: GbDraw?) {
        draw?.takeIf { it.drawResult?.betResults != null }?.also {
            resultAdapter.setItems(buildResultItems(it))
        }
    }

    private fun setupDrawsPicker(context: Context, game: GbGame) {
        drawsPicker = ResultsPickerView(context).apply {
            // Toto ranks use the picked draw; Torwette ranks and results use the same-numbered draw
            // from the game stored by onGoalBetGame.
            setDrawsPickerItemClickListener { _, draw ->
                totoInfoSectionRankView.updateForDraw(game.name, draw)
                showResults(draw)
                // The parameter game shadows the field, so the stored game is reached through
                // this@GameDetailView; if it has no draw with the picked number, both Torwette
                // views are left untouched.
                this@GameDetailView.game?.draws?.firstOrNull { it.number == draw.number }?.also {
                    goalBetRankView.updateForDraw(this@GameDetailView.game?.name, it)
                    goalBetDrawResultsView.setDraw(it)
                }
            }

            // Called only after setupResultList has filtered game.draws, so the picker is handed
            // only draws with non-empty bet results.
            setGame(game)
        }
    }

    private fun setupFixtureList(context: Context, game: GbGame) {
        val padding = context.resources.getDimensionPixelSize(R.dimen.activity_margin)

        fixtureRecyclerView = RecyclerView(context).apply {
            setPadding(padding, 0, padding, 0)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            adapter = fixtureAdapter
        }

        // Runs before setupResultList filters game.draws, so any draw with a non-null drawResult
        // can supply the fixtures, even one whose result list is empty; with no such draw the list
        // gets no items.
        game.draws?.firstOrNull { it.drawResult != null }?.fixtures?.also {
            fixtureAdapter.setItems(buildFixtureItems(it))
        }
    }

    private fun setupGoalBetSection(context: Context) {
        goalBetInfoSectionHeader = (inflater.inflate(R.layout.view_toto_ranks_title, null) as TextView)
                .apply { text = "Torwette" }

        goalBetRankView = RanksView(context)
        // Reads the game stored by onGoalBetGame, so that call must come before render; with no
        // stored game or no draws, updateForGame is skipped.
        game?.draws?.takeIf { it.isNotEmpty() }?.also { goalBetRankView.updateForGame(game, it[0]) }

        goalBetDrawResultsView = TorwetteResultsView(context)
    }

    private fun setupJokerButton(context: Context) {
        navigateToJokerView = inflater.inflate(R.layout.view_to_joker, null).apply {
            setOnClickListener { openJokerGame(context, it) }
        }
    }

    /**
     * Starts another GameDetailActivity with the game extra set to Joker.
     */
    private fun openJokerGame(context: Context, view: View) {
        Intent(context, GameDetailActivity::class.java).apply {
            putExtra("at.fensadex.app.GAME", "Joker")
            context.startActivity(this)
        }
    }

    private fun setupResultList(context: Context, game: GbGame) {
        val padding = context.resources.getDimensionPixelSize(R.dimen.activity_margin)

        resultRecyclerView = RecyclerView(context).apply {
            setPadding(padding, 0, padding, 0)
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = resultAdapter
        }

        // Keeps only draws whose bet results are non-null and non-empty and writes them back into
        // game.draws, which changes the caller's game object; if draws is null it is left as is.
        game.draws?.also {
            val drawsWithResults = ArrayList<GbDraw>()

            for (durchgang in it) {
                val betResults = durchgang.drawResult?.betResults
                if (betResults != null && !betResults.isEmpty()) {
                    drawsWithResults.add(durchgang)
                }
            }

            game.draws = drawsWithResults
        }

        setupDrawsPicker(context, game)
    }

    private fun setupTotoSection(context: Context) {
        totoInfoSectionHeaderView = (inflater.inflate(R.layout.view_toto_ranks_title, null) as TextView).apply { text = "Toto" }
        totoInfoSectionRankView = RanksView(context)
    }

    /**
     * removeAllViews drops any earlier render. The setup calls must come before the addView calls
     * because they assign the lateinit fields those calls read, and setupFixtureList must run
     * before setupResultList filters game.draws.
     */
    override fun render(container: ViewGroup, game: GbGame) {
        super.render(container, game)

        container.removeAllViews()
        val context: Context = container.context

        // SETUP UI'S
        // Fixture list
        setupFixtureList(context, game)
        // Toto section
        setupTotoSection(context)
        // Result picker
        setupResultList(context, game)
        // goal bet section
        setupGoalBetSection(context)
        // Joker button
        setupJokerButton(context)

        // ADD TO VIEW
        // Fixture list
        container.addView(fixtureRecyclerView)
        // Results picker
        container.addView(drawsPicker)
        // result list
        container.addView(resultRecyclerView)
        // Toto header
        container.addView(totoInfoSectionHeaderView)
        // Toto rank view
        container.addView(totoInfoSectionRankView)
        // GoalBet header
        container.addView(goalBetInfoSectionHeader)
        // GoalBet rank view
        container.addView(goalBetRankView)
        // GoalBet draw results view
        container.addView(goalBetDrawResultsView)
        // Jockerbutton
        container.addView(navigateToJokerView)
    }

    /**
     * Only stores the game; the picker listener and the result rows read it when a draw is
     * clicked.
     */
    override fun onGoalBetGame(game: GbGame) {
        this.game = game
    }
}
