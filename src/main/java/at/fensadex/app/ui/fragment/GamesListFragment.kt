/*
 * Shows a vertical list of games supplied by the injected presenter and opens a follow-up screen
 * when one is chosen. Dependencies are injected in onCreate, and the adapter is built there around
 * the presenter. onCreateView inflates the layout before attaching the fragment as the presenter's
 * view. From then on the presenter drives the screen through setLoading, showGames and showGame,
 * until it is detached in onDestroy.
 */
package at.fensadex.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.adapter.GameListAdapter
import at.fensadex.app.analytics.Screen
import at.fensadex.app.callback2.GameListView
import at.fensadex.app.binding.ListBaseBinding
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.model2.EventListener
import at.fensadex.app.presenter.GameListPresenter
import at.fensadex.app.ui.activity.GameDetailActivity
import at.fensadex.app.ui.activity.ProductCategoriesActivity
import javax.inject.Inject
import timber.log.Timber

class GamesListFragment : Fragment(), GameListView {

    @Inject
    lateinit var trackingModel: EventListener

    @Inject
    lateinit var presenter: GameListPresenter

    private lateinit var adapter: GameListAdapter
    private lateinit var binding: ListBaseBinding

    /**
     * Toggles the progress indicator, using GONE rather than INVISIBLE so it takes no space once
     * loading ends.
     */
    override fun setLoading(loading: Boolean) {
        if (loading)
            binding.mProgress.visibility = View.VISIBLE
        else
            binding.mProgress.visibility = View.GONE
    }

    override fun onError2(error: Throwable) {
    }

    override fun showGames(games: List<GbGame>) {
        Timber.d("Set Games - Count: %s", games.size)
        adapter.setGames(games)
    }

    override fun onStart() {
        super.onStart()
        (requireActivity().applicationContext as FensadexApp).trackScreen("Spiele")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FensadexApp.component.inject(this)

        // The adapter is handed the presenter, so it must come after injection; reading the
        // lateinit presenter earlier would throw.
        adapter = GameListAdapter(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        trackingModel.trackScreen(Screen.GamesScreen())

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_games_list, container, false)

        binding.mList.adapter = adapter
        binding.mList.layoutManager = LinearLayoutManager(context)

        // Attach only after binding and the list are set up, since setLoading and showGames read
        // the lateinit binding and adapter.
        presenter.attach(this)

        return binding.root
    }

    override fun showGame(game: GbGame) {
        Timber.d("Start GameDetailActivity - GameId: $game")

        // Names are compared ignoring case, so "brieflos" or "RUBBELLOS" both open
        // ProductCategoriesActivity with the name as the product extra; every other name opens
        // GameDetailActivity keyed by that same name.
        val intent = when {
            "Rubbellos".equals(game.name, ignoreCase = true) || "Brieflos".equals(game.name, ignoreCase = true) -> {
                Intent(context, ProductCategoriesActivity::class.java).also {
                    it.putExtra("input.product.name", game.name)
                }
            }
            else -> {
                Intent(context, GameDetailActivity::class.java).also {
                    it.putExtra("at.fensadex.app.GAME", game.name)
                }
            }
        }

        // Started through the hosting activity, so the result for request code 119 arrives in the
        // activity's onActivityResult, not in this fragment.
        requireActivity().startActivityForResult(intent, 119)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach(this)
    }
}
