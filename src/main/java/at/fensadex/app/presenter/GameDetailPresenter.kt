/*
 * Loads one game's data for a detail screen and pushes it into an attached DrawListView. attach
 * clears the tracked subscriptions, stores the view and calls loadGame with the view's title.
 * loadGame picks a branch by game name, then requests banners and, for some names, a companion
 * game. Every request subscribes on ioScheduler and delivers on mainScheduler. Callbacks reach the
 * screen only through the nullable view field, so results that arrive after detach are dropped.
 */
package at.fensadex.app.presenter

import at.fensadex.app.FensadexApp
import at.fensadex.app.util.GameUtils
import at.fensadex.app.callback2.DrawListView
import at.fensadex.app.entity.app.GbDraw
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.entity.bannerservice.Banner
import at.fensadex.app.model.GameListService
import at.fensadex.app.model2.BannerService
import io.reactivex.Flowable
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.joda.time.format.DateTimeFormat
import io.reactivex.Scheduler

class GameDetailPresenter(ioScheduler: Scheduler, mainScheduler: Scheduler, dataServiceModel: GameListService, bannerModel: BannerService) {

    /**
     * Null while detached; every callback goes through view?, so late results become no-ops.
     */
    private var view: DrawListView? = null

    private val ioScheduler = ioScheduler
    private val mainScheduler = mainScheduler
    private val dataService = dataServiceModel
    private val bannerModel = bannerModel
    /**
     * Renders payin end and substitute draw times as weekday, day, month name, year and
     * hour:minute, with the literal words 'um' and 'Uhr' around the time.
     */
    private val dateFormatter = DateTimeFormat.forPattern("EEEE, d. MMMM YYYY 'um' HH:mm 'Uhr'")
    /**
     * Holds the Toto zip subscription; attach clears it, which disposes it before the next load
     * starts.
     */
    private val disposables = CompositeDisposable()

    init {
        // Runs after the property initializers above, because Kotlin executes initializers and
        // init blocks in declaration order.
        FensadexApp.component.inject(this)
    }

    /**
     * Sorts by payinEndTime ascending, so the earliest-closing draw comes first; compareValues
     * places a null time before any non-null one.
     */
    class DrawPayinComparator : Comparator<GbDraw> {
        override fun compare(o1: GbDraw, o2: GbDraw): Int {
            return compareValues(o1.payinEndTime, o2.payinEndTime)
        }
    }

    /**
     * Compares case-insensitively, unlike loadGame's branch checks, which use exact ==.
     */
    private fun isEuroMillionen(gameName: String) = "EuroMillionen".equals(gameName, true)

    private fun isToto(gameName: String) = "Toto".equals(gameName, true)

    private fun isLotto(gameName: String) = "Lotto".equals(gameName, true)

    private fun isLottoPlus(gameName: String) = "Lotto".equals(gameName, true)

    private fun combineDraws(totoDraws: GbGame, goalBetDraws: GbGame): Pair<GbGame, GbGame> = Pair(totoDraws, goalBetDraws)

    fun loadGame(gameName: String) {
        view?.setLoading(true)
        // No draws are fetched here: a game with a null first argument is shown and loading ends
        // at once, although banners are still requested below.
        if (gameName == "Klassenlotterie") {
            val game = GbGame(null, gameName)
            view?.showGame(game)
            view?.setLoading(false)
        } else if (gameName == "Toto") {
            // zip emits only after both Toto and Torwette succeed; if either fails, only onError2
            // runs.
            disposables.add(
                    Flowable.zip(
                            dataService.getGame("Toto").toFlowable(),
                            dataService.getGame("Torwette").toFlowable(),
                            { totoGame: GbGame, goalBetGame: GbGame ->
                                combineDraws(totoGame, goalBetGame)
                            }
                    )
                            .subscribeOn(ioScheduler)
                            .observeOn(mainScheduler)
                            .subscribe(
                                    {
                                        val game = it.first
                                        val gamebet = it.second

                                        // Keeps Torwette draws with at least one bet result; a
                                        // null drawResult or null betResults yields false through
                                        // the elvis and drops the draw.
                                        val filteredDraws = gamebet.draws?.filter {
                                            it.drawResult?.betResults?.isNotEmpty() ?: false
                                        }

                                        gamebet.draws = filteredDraws?.let {
                                            ArrayList(it)
                                        }
                                        view?.showGameDetail(gamebet)

                                        // Only draws whose payin has not yet closed remain,
                                        // earliest first; e.g. payin ending tomorrow beats payin
                                        // ending next week.
                                        val draws = game.draws
                                                ?.filter { it.payinEndTime.isAfterNow() }
                                                ?.sortedBy { it.payinEndTime }

                                        // Null when no upcoming draw exists, which skips the draw
                                        // result and message below.
                                        val latestTotoDraw = draws?.firstOrNull()

                                        latestTotoDraw?.let {
                                            view?.showDrawResult(latestTotoDraw, latestTotoDraw.payinEndTime.toString(dateFormatter))
                                            // The substitute draw time is shown as a message only
                                            // when it is set.
                                            it.substituteDrawTime?.let { substituteDrawTime ->
                                                view?.showMessage(substituteDrawTime.toString(dateFormatter))
                                            }
                                        }

                                        view?.showGame(game)
                                        view?.setLoading(false)
                                    },
                                    {
                                        view?.onError2(it)
                                    }
                            )
            )
            dataService.getGame(gameName)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(object : SingleObserver<GbGame> {
                        override fun onSuccess(t: GbGame) {

                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onError(e: Throwable) {
                            view?.let {
                                it.setLoading(false)
                                it.onError2(e)
                            }
                        }
                    })
        } else {
            // Handles every name except Klassenlotterie and Toto with a single request for that
            // game.
            dataService.getGame(gameName)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(object : SingleObserver<GbGame> {
                        override fun onSuccess(t: GbGame) {
                            val game = t
                            val draws = game.draws
                                    ?.filter { it.payinEndTime.isAfterNow() }
                                    ?.sortedWith(DrawPayinComparator())

                            // The upcoming draw whose payin closes soonest; null if all payins
                            // have closed or draws is null.
                            val latestDraw = draws?.firstOrNull()

                            latestDraw?.let {
                                view?.showDrawResult(latestDraw, latestDraw.payinEndTime.toString(dateFormatter))
                                it.substituteDrawTime?.let { substituteDrawTime ->
                                    view?.showMessage(substituteDrawTime.toString(dateFormatter))
                                }
                                // Replaces the game's draws with past draws only: those drawn
                                // before the upcoming draw that carry numbers. If there is no
                                // upcoming draw, draws stay unfiltered.
                                val filteredDraws = game.draws
                                        ?.filter { it.drawTime.isBefore(latestDraw.drawTime) }
                                        ?.filter { it.drawResult?.numbers?.isNotEmpty() ?: false }
                                game.draws = filteredDraws?.let {
                                    ArrayList(it)
                                }
                            }
                            // For each draw, a jackpot is kept only if no tier with the same
                            // rankNumber had wins. E.g. jackpot tier 1 with tier 1 numberOfWins 2
                            // is dropped; with 0 wins it is kept. If tiers is null, none?.== true
                            // is false, so every jackpot is dropped; null jackpots stay null.
                            val drawsToFilter = game.draws
                            if (drawsToFilter != null) {
                                for (draw in drawsToFilter) {
                                    val appJackpots = draw.jackpots
                                            ?.filter { jackpot ->
                                                draw.tiers?.none {
                                                    jackpot.tier == it.rankNumber && it.numberOfWins > 0
                                                } == true
                                            }
                                            ?.let { ArrayList(it) }
                                    draw.jackpots = appJackpots
                                }
                            }
                            view?.showGame(game)
                            view?.setLoading(false)
                        }
                        override fun onSubscribe(d: Disposable) {
                        }
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            view?.let {
                                it.setLoading(false)
                                it.onError2(e)
                            }
                        }
                    })
        }
        // Runs for every game name. An error or an empty list falls back to one generated banner,
        // and only while a view is attached.
        bannerModel.loadBanners(gameName, FensadexApp.imageBucketSize)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(object : SingleObserver<List<Banner>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onError(e: Throwable) {
                        view?.let {
                            showBanner(gameName)
                        }
                    }

                    override fun onSuccess(banners: List<Banner>) {
                        view?.let {
                            if (banners.isEmpty()) {
                                showBanner(gameName)
                            } else {
                                it.showBanners(banners)
                            }
                        }
                    }
                })
        // Lotto also fetches Joker draws that have numbers for showFavoriteDraws.
        if (isLotto(gameName)) {
            dataService.getGame("Joker")
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(object : SingleObserver<GbGame> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onError(e: Throwable) {
                            view?.onError2(e)
                        }

                        override fun onSuccess(agbGame: GbGame) {
                            view?.let {
                                val filteredDraws = agbGame.draws
                                        ?.filter { it.drawResult?.numbers?.isNotEmpty() ?: false }
                                it.showFavoriteDraws(filteredDraws)
                            }
                        }
                    })
        }
        // isLottoPlus matches 'Lotto' in any case, so this runs for Lotto as well, sending
        // LottoPlus draws with numbers to showPastDraws.
        if (isLottoPlus(gameName)) {
            dataService.getGame("LottoPlus")
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(object : SingleObserver<GbGame> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onError(e: Throwable) {
                            view?.onError2(e)
                        }

                        override fun onSuccess(agbGame: GbGame) {
                            view?.let {
                                val filteredDraws = agbGame.draws
                                        ?.filter { it.drawResult?.numbers?.isNotEmpty() ?: false }
                                it.showPastDraws(filteredDraws)
                            }
                        }
                    })
        }
        // EuroMillionen also shows AustriaBonus draws that have Austrian bonus results.
        if (isEuroMillionen(gameName)) {
            dataService.getGame("AustriaBonus")
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(object : SingleObserver<GbGame> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onError(e: Throwable) {
                            view?.onError2(e)
                        }

                        override fun onSuccess(agbGame: GbGame) {
                            view?.let {
                                val filteredDraws = agbGame.draws
                                        ?.filter { it.drawResult?.austrianBonusResults?.isNotEmpty() ?: false }
                                it.showDraws(filteredDraws)
                            }
                        }
                    })
        }
        // In the Toto case, showGameDetail receives Torwette data here and again from the zip
        // above, filtered differently. Here any draw with a result is kept; there, only draws with
        // bet results. Whichever arrives last is what remains shown.
        if (isToto(gameName)) {
            dataService.getGame("Torwette")
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(object : SingleObserver<GbGame> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onError(e: Throwable) {
                            view?.onError2(e)
                        }

                        override fun onSuccess(agbGame: GbGame) {
                            val filteredDraws = agbGame.draws
                                    ?.filter { it.drawResult != null }

                            agbGame.draws = filteredDraws?.let {
                                ArrayList(it)
                            }
                            view?.showGameDetail(agbGame)
                        }
                    })
        }
    }

    /**
     * clear disposes the previous zip subscription. The view must be set before loadGame, because
     * loadGame's first step calls view?.setLoading.
     */
    fun attach(gameDetailView: DrawListView) {
        disposables.clear()
        view = gameDetailView
        loadGame(gameDetailView.title)
    }

    /**
     * Only drops the reference; requests already running continue, but their callbacks find no
     * view.
     */
    fun detach(view: DrawListView) {
        this.view = null
    }

    /**
     * Fallback used when the banner request fails or returns nothing: a single banner built by
     * GameUtils from the game name.
     */
    private fun showBanner(gameName: String) {
        val banners = ArrayList<Banner?>().apply {
            add(GameUtils.createBanner(gameName))
        }
        view?.showBanners(banners)
    }
}
