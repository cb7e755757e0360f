/*
 * Loads a GameRule off the calling thread and hands its systems to an attached SystemView.
 * Subclasses supply the source observable and both schedulers. loadGameRule subscribes on the
 * first scheduler and delivers on the second, storing each emitted rule in gameRule before it
 * updates the view. Results reach the view only between attachView and detachView, and detachView
 * also cancels any pending load.
 */
package at.fensadex.app.betslip2

import at.fensadex.app.model.InitDataRepository
import at.fensadex.app.views.SystemView
import com.peldelio.lotterysupportlibrary.common.GameRule
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

abstract class GameRulePresenter {

    var view: SystemView? = null
        private set

    private val disposables = CompositeDisposable()

    lateinit var gameRuleModel: InitDataRepository

    lateinit var gameRule: GameRule

    abstract fun createGameRuleObservable(): Observable<GameRule>

    abstract fun getSubscribeScheduler(): Scheduler

    abstract fun getObserveScheduler(): Scheduler

    fun attachView(view: SystemView) {
        Timber.v("attach")
        this.view = view
    }

    fun detachView(view: SystemView) {
        Timber.v("detach")
        // clear() disposes every tracked load but leaves the container usable, so loadGameRule
        // still works after a later attachView.
        disposables.clear()
        this.view = null
    }

    fun loadGameRule() {
        val observable = createGameRuleObservable()
            .subscribeOn(getSubscribeScheduler())
            .observeOn(getObserveScheduler())

        val observer = object : DisposableObserver<GameRule>() {
            override fun onComplete() {
                Timber.v("initPresenter:onComplete")
            }

            override fun onNext(t: GameRule) {
                // gameRule is lateinit, so reading it before the first onNext throws.
                gameRule = t
                Timber.v("initPresenter:onNext %s", gameRule)
                view?.setRefreshing(false)
                view?.showSystems(gameRule.systems)
            }

            override fun onError(e: Throwable) {
                Timber.v("initPresenter:onError %s", e.message)
                view?.let {
                    it.setRefreshing(false)
                    it.onError(e.message.orEmpty())
                }
            }
        }

        observable.subscribeWith(observer)

        // Tracking the observer here is what lets detachView cancel a load that is still running.
        disposables.add(observer)
    }
}
