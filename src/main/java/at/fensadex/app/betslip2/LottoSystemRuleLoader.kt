/*
 * Loads the Lotto system game rule for GameRulePresenter by fetching the system init response and
 * mapping it through GameRuleFactory, failing with a plain Exception when no rule results. The
 * injected schedulers are returned for subscribing and observing.
 */
package at.fensadex.app.betslip2

import app.lottery.GameRuleFactory
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoSystemInitResponse
import io.reactivex.Observable
import io.reactivex.Scheduler

class LottoSystemRuleLoader(private val ioScheduler: Scheduler, private val mainScheduler: Scheduler) : GameRulePresenter() {
    /**
     * This uses the same mapping as LottoSystemTipPresenter but keeps no name. A null rule takes
     * the Observable.error(Exception()) branch.
     */
    private fun toGameRuleOrError(response: PlatformLottoSystemInitResponse): Observable<GameRule> = GameRuleFactory.createLottoSystemRule(response)?.let {
        Observable.just<GameRule>(it)
    } ?: Observable.error(Exception())

    /**
     * flatMap lets a failed mapping end the stream with an error instead of emitting a null rule.
     */
    override fun createGameRuleObservable(): Observable<GameRule> = gameRuleModel.fetchLottoSystemInit().flatMap { response -> toGameRuleOrError(response) }

    override fun getSubscribeScheduler(): Scheduler = ioScheduler

    override fun getObserveScheduler(): Scheduler = mainScheduler
}
