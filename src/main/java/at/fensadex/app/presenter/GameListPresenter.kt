/*
 * Fetches the game list for an attached GameListView and falls back to a fixed list when the
 * request fails. attach stores the view, turns loading on and starts loadGames. Results arrive on
 * mainScheduler, and both the success and error paths end loading. detach nulls the view so late
 * results are ignored.
 */
package at.fensadex.app.presenter

import android.util.Log
import at.fensadex.app.FensadexApp
import at.fensadex.app.callback2.GameListView
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.model.GameListService
import at.fensadex.app.model2.GameInfoProvider
import io.reactivex.Scheduler

class GameListPresenter(ioScheduler: Scheduler, mainScheduler: Scheduler, dataServiceModel: GameListService, gameInfoProvider: GameInfoProvider) {

    private var view: GameListView? = null

    private val ioScheduler = ioScheduler
    private val mainScheduler = mainScheduler
    private val dataService = dataServiceModel
    private val gameInfoProvider = gameInfoProvider

    companion object {
        private val TAG = GameListPresenter::class.java.simpleName
    }

    init {
        FensadexApp.component.inject(this)
    }

    /**
     * Shown only when the request fails; fixed order, each game built with a null first argument
     * and its name.
     */
    private fun defaultGames(): List<GbGame> {
        return ArrayList<GbGame>().apply {
            add(GbGame(null, "Lotto"))
            add(GbGame(null, "LottoPlus"))
            add(GbGame(null, "EuroMillionen"))
            add(GbGame(null, "Joker"))
            add(GbGame(null, "TopTipp"))
            add(GbGame(null, "Toto"))
            add(GbGame(null, "Rubbellos"))
            add(GbGame(null, "Brieflos"))
            add(GbGame(null, "Bingo"))
            add(GbGame(null, "Zahlenlotto"))
            add(GbGame(null, "LuckyDay"))
            add(GbGame(null, "Klassenlotterie"))
        }
    }

    /**
     * The subscription is not kept, so detach does not cancel it; callbacks then see a null view.
     */
    private fun loadGames() {
        dataService.getGames()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                    Log.d(TAG, "loadGames:onNext")
                    view?.setLoading(false)
                    view?.showGames(it)
                }, {
                    Log.d(TAG, "loadGames:onError: " + it.message)
                    view?.showGames(defaultGames())
                    view?.setLoading(false)
                })
    }

    fun getGameName(game: GbGame): String = gameInfoProvider.getGameName(game)

    fun onGameClicked(game: GbGame) {
        view?.showGame(game)
    }

    /**
     * The view is stored before loading starts so the callbacks can reach it; a null view still
     * triggers the request, but nothing is shown.
     */
    fun attach(view: GameListView?) {
        this.view = view
        view?.setLoading(true)
        loadGames()
    }

    /**
     * Only clears the reference; the parameter is not compared with the stored view.
     */
    fun detach(v: GameListView) {
        this.view = null
    }
}
