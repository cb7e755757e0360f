/*
 * Supplies the EuroMillions system game rule to the GameRulePresenter base: it fetches the system
 * init response and maps it through GameRuleFactory, working on the IO scheduler and delivering on
 * the main one.
 */
package at.fensadex.app.betslip2

import app.lottery.GameRuleFactory
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionSystemInitResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler

class EuroMillionsGameRulePresenter(
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler) : GameRulePresenter() {

    override fun getSubscribeScheduler() = ioScheduler

    override fun getObserveScheduler() = mainScheduler

    override fun createGameRuleObservable() =
            gameRuleModel.fetchEuromillionSystemInit()
                    .flatMap { gameRuleFromResponse(it) }

    private fun gameRuleFromResponse(it: PlatformEuromillionSystemInitResponse): ObservableSource<GameRule> {
        // A null result from the factory becomes an error emission, so subscribers get onError
        // instead of an empty stream.
        return GameRuleFactory.createEuromillionSystemRule(it)?.let { rule -> Observable.just(rule) }
                ?: Observable.error(Exception())
    }
}
