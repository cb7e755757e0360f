package at.fensadex.app.betslip2

import at.fensadex.app.model.InitDataRepository
import at.fensadex.app.views.SystemView
import com.peldelio.lotterysupportlibrary.common.GameRule
import m.b.q_2
import m.b.v

/**
 * Loads a game rule and passes its systems to the attached SystemView. Subclasses supply the
 * source and both schedulers.
 */
abstract class GameRulePresenter {

    var view: SystemView? = null
        private set

    private val disposables = m.b.a0.a()

    lateinit var gameRuleModel: InitDataRepository

    /**
     * Assigned only when a rule arrives, so reading it before that throws.
     */
    lateinit var gameRule: GameRule

    abstract fun createGameRuleObservable(): q_2<GameRule>

    abstract fun getSubscribeScheduler(): v

    abstract fun getObserveScheduler(): v

    fun attachView(view: SystemView) {
        r.a.a.a_4.m("attach")
        this.view = view
    }

    fun detachView(view: SystemView) {
        r.a.a.a_4.m("detach")
        // Ends the subscription from loadGameRule before the view is dropped.
        disposables.dispose()
        this.view = null
    }

    fun loadGameRule() {
        val observable = createGameRuleObservable()
            .V(getSubscribeScheduler())
            .K(getObserveScheduler())

        val observer = object : m.b.e0.a<GameRule>() {
            override fun onComplete() {
                r.a.a.a_4.m("initPresenter:onComplete")
            }

            // Each rule received here replaces gameRule and redraws the system list.
            override fun c(t: GameRule) {
                gameRule = t
                r.a.a.a_4.m("initPresenter:onNext %s", gameRule)
                view?.showRefreshing(false)
                view?.showSystems(gameRule.systems)
            }

            override fun a(e: Throwable) {
                r.a.a.a_4.m("initPresenter:onError %s", e.message)
                view?.let {
                    it.showRefreshing(false)
                    it.onError(e.message)
                }
            }
        }

        observable.W(observer)

        // Kept so detachView can dispose it.
        disposables.b(observer)
    }
}
