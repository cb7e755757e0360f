package at.fensadex.app.betslip2

import app.lottery.GameRuleFactory
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoSystemInitResponse
import m.b.q_2
import m.b.v

class LottoSystemRuleLoader(private val ioScheduler: v, private val mainScheduler: v) : GameRulePresenter() {
    /**
     * This uses the same mapping as LottoSystemTipPresenter but keeps no name. A null rule takes
     * the q_2.v(Exception()) branch.
     */
    private fun toGameRuleOrError(response: PlatformLottoSystemInitResponse): q_2<GameRule> = GameRuleFactory.createLottoSystemRule(response)?.let {
        q_2.I<GameRule>(it)
    } ?: q_2.v(Exception())

    override fun createGameRuleObservable(): q_2<GameRule?> = gameRuleModel.lottoSystemInitialization().y { response -> toGameRuleOrError(response) }

    override fun getSubscribeScheduler(): v = ioScheduler

    override fun getObserveScheduler(): v = mainScheduler
}
