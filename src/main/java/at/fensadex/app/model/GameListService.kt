/*
 * Loads games from the lottery data service with a fixed partner ID and turns each response game
 * into a GbGame. The list methods then reorder the result by AppSettings.featureFlags, while
 * getGame returns the first game of its response unfiltered. Each call wraps the request
 * observable in a Single, which takes its one response or fails if the stream is empty.
 */
package at.fensadex.app.model

import at.fensadex.app.entity.app.GbDraw
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.model2.AppSettings
import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.LotteryDataServiceRequest
import lottery.data.api.LotteryDataService
import io.reactivex.Single

class GameListService(private val service: LotteryDataService, private val appConfigModel: AppSettings) {

    private val partnerId: String = "w2dPartner"

    /**
     * The output follows the order of featureFlags, not the response. A flag matches a game by
     * name, ignoring case. Games not named by any flag are dropped, and a flag with no game gets a
     * placeholder. For example, flags [Lotto, Joker] with response [EuroMillionen, LOTTO] give
     * [LOTTO, placeholder Joker].
     */
    private fun filterAndSortGames(games: List<GbGame>): List<GbGame> {
       return  mutableListOf<GbGame>().apply {
            // sort games based on order in featureFlags
                appConfigModel.featureFlags.forEach { feature ->
                    var game = games.firstOrNull { it.name.equals(feature, ignoreCase = true) }
                    var trackerNeeded = true

                    if (game != null) {
                        add(game)
                        trackerNeeded = false

                        game.draws?.let {
                            val latestDrawTime = it.fold<GbDraw, GbDraw?>(null) { latest, draw ->
                                if (latest == null) {
                                    draw
                                } else if (draw.payinEndTime.isAfterNow && draw.payinEndTime.isBefore(latest.payinEndTime)) {
                                    draw
                                } else {
                                    latest
                                }
                            }

                            if (latestDrawTime != null) {
                                game.draws = it.filter { draw -> !draw.drawTime.isAfter(draw.drawTime) }
                            }
                        }
                    }

                    if (trackerNeeded) {
                        // add a placeholder game without data
                        add(GbGame(null, feature))
                    }
                }
        }
    }

    /**
     * A response with no games list becomes empty, so the result is one placeholder per feature
     * flag.
     */
    fun getGames(drawCount: Int = 10): Single<List<GbGame>> {
        return Single.fromObservable(
            service.sendRequest(
                LotteryDataServiceRequest(partnerId, drawCount, null)
            )
                .map { it.games?.map { g -> GbGame(g) } ?: emptyList() }
                .map { filterAndSortGames(it) }
        )

    }

    /**
     * Passes the names to the request; the ordering by feature flags still applies afterwards.
     */
    fun getGamesByNames(games: List<String>, drawCount: Int): Single<List<GbGame>> {
        return Single.fromObservable(
            service.sendRequest(
                LotteryDataServiceRequest(partnerId, drawCount, games)
            )
                .map { it.games?.map { g -> GbGame(g) } ?: emptyList() }
                .map { filterAndSortGames(it) }
        )

    }

    fun getGame(gameName: String, drawCount: Int = 10): Single<GbGame> {
        return Single.fromObservable(
            service.sendRequest(
                LotteryDataServiceRequest(partnerId, drawCount, listOf(gameName))
            )
        ).flatMap {
            // Only the first returned game is used; a response without games fails the Single with
            // NoSuchElementException.
            it.games?.firstOrNull()?.let { g ->
                Single.just(GbGame(g))
            } ?: Single.error { NoSuchElementException() }
        }
    }
}
