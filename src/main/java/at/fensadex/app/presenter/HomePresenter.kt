/*
 * Drives a home screen view. When a view is attached, it loads up to three banners for the "index"
 * slot off the main thread; if that load fails, it shows a fixed local set instead and records the
 * failure so retryBannersIfFailed can try again. Construction injects dependencies and starts a
 * purse balance fetch. Update checks, platform message counts, purse state and loyalty flags all
 * go to or are read for the same attached view. Banner and message subscriptions share one
 * CompositeDisposable that detachView clears, and every view call is null-safe, so results that
 * arrive after detach are dropped.
 */
package at.fensadex.app.presenter

import at.fensadex.app.FensadexApp
import at.fensadex.app.callback2.BannerView
import at.fensadex.app.entity.AppUpdateOptions
import at.fensadex.app.entity.bannerservice.Banner
import at.fensadex.app.model.AppUpdateChecker
import at.fensadex.app.model.ResultCallback
import at.fensadex.app.model2.AppSettings
import at.fensadex.app.model2.BannerService
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.TicketService
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.LoyaltyNavigator
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class HomePresenter(
    private val mainScheduler: Scheduler, private val ioScheduler: Scheduler,
    private val homeModel: AppUpdateChecker, private val bannerModel: BannerService,
    private val platformModel: TicketService, private val purseModel: PurseAboService,
    private val loyaltyModel: LoyaltyService, private val appConfigModel: AppSettings
) {

    /**
     * Holds the banner and platform-message subscriptions; detachView clears it rather than
     * disposing it, so a later attachView can subscribe again.
     */
    private val disposables = CompositeDisposable()
    private var view: BannerView? = null

    /**
     * Last list received from the service; it stays null until the first successful load and is
     * never replaced by the fallback banners.
     */
    private var banners: List<Banner>? = null
    /**
     * Set on a banner load error and never reset here, so once a load fails, every later
     * retryBannersIfFailed call reloads.
     */
    private var bannerLoadFailed: Boolean = false

    private var pendingRefresh: Boolean = false

    init {
        FensadexApp.component.inject(this)

        purseModel.fetchPurseBalance()
    }

    /**
     * Requests banners for the "index" slot with 3 as the second argument; the work runs on
     * ioScheduler and the result is delivered on mainScheduler, so the view is updated on the main
     * thread.
     */
    private fun loadBanners() {
        disposables.add(
            bannerModel.loadBanners("index", 3)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ list -> onBannersLoaded(list) }, { error -> onBannersError(error) })
        )
    }

    private fun onBannersLoaded(list: List<Banner>) {
        banners = list
        view?.showBanners(list)
    }

    /**
     * The error itself is not kept; the view receives the local fallback list instead of an error
     * state.
     */
    private fun onBannersError(e: Throwable) {
        bannerLoadFailed = true
        Timber.d("Failed loading Banners! - Use Fallback ones")
        showFallbackBanners()
    }

    /**
     * An empty list leaves the view's previous count in place rather than setting it to zero; for
     * example, 4 messages sets 4, and a later empty list keeps 4.
     */
    private fun updateBannerCount(list: List<*>) {
        if (list.isNotEmpty()) {
            view?.setBannerCount(list.size)
        }
    }

    private fun printError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * Builds eleven banners locally from fixed game keys through GameUtils.createBanner; they are
     * only shown and are not stored in banners.
     */
    private fun showFallbackBanners() {
        val localBanners = ArrayList<Banner>()
        localBanners.add(GameUtils.createBanner("Lotto"))
        localBanners.add(GameUtils.createBanner("EuroMillionen"))
        localBanners.add(GameUtils.createBanner("TopTipp"))
        localBanners.add(GameUtils.createBanner("Joker"))
        localBanners.add(GameUtils.createBanner("Toto"))
        localBanners.add(GameUtils.createBanner("Rubbellos"))
        localBanners.add(GameUtils.createBanner("Brieflos"))
        localBanners.add(GameUtils.createBanner("Bingo"))
        localBanners.add(GameUtils.createBanner("Zahlenlotto"))
        localBanners.add(GameUtils.createBanner("LuckyDay"))
        localBanners.add(GameUtils.createBanner("Klassenlotterie"))
        view?.showBanners(localBanners)
    }

    /**
     * Re-evaluates the purse state each time the screen resumes.
     */
    fun onResume() {
        if (pendingRefresh && view != null) {
            pendingRefresh = false
        }
        showPurseState()
    }

    /**
     * Passes the app version name to the update checker; the callback reports either an error or
     * the update options to whichever view is attached when it fires.
     */
    fun checkAppUpdate() {
        homeModel.checkForUpdate(FensadexApp.appVersionName,
            object : ResultCallback<AppUpdateOptions> {
                override fun onError(e: Throwable) {
                    this@HomePresenter.view?.onError2(e)
                }

                override fun onResult(result: AppUpdateOptions) {
                    this@HomePresenter.view?.showUpdateDialog(result)
                }
            })
    }

    val loyaltyInfo: LoyaltyNavigator.UiState
        get() = loyaltyModel.getLoyaltyPreferences()

    /**
     * Loads platform messages with false as the argument and uses only their count for the view's
     * counter; errors are only printed.
     */
    fun loadPlatformInfo() {
        disposables.add(
            platformModel.loadMessages(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ platformMessages -> this.updateBannerCount(platformMessages) }, { error -> this.printError(error) })
        )
    }

    fun retryBannersIfFailed() {
        if (bannerLoadFailed) {
            loadBanners()
        }
    }

    /**
     * A null view is ignored and any existing view stays attached; each non-null view triggers a
     * fresh banner load.
     */
    fun attachView(bannerView: BannerView?) {
        if (bannerView != null) {
            view = bannerView


            loadBanners()
        }
    }

    /**
     * Both flags require loyalty to be available; the banner also needs tracking to be allowed,
     * and the card also needs push to be enabled.
     */
    fun showLoyaltyBanner(): Boolean {
        return isLoyaltyAvailable && appConfigModel.isTrackingAllowed
    }

    fun showLoyaltyCard(): Boolean {
        return isLoyaltyAvailable && appConfigModel.isPushEnabled
    }

    /**
     * When the purse subscription is not active, the view is asked to show the activation banner.
     */
    private fun showPurseState() {
        val purseActive = purseModel.isAboActive()

        if (!purseActive) {
            view?.showPurseActivationBanner()
        } else {
            view?.showLoading()
        }

        if (purseActive) {
            view?.hideLoading()
        }
    }

    val isLoyaltyAvailable: Boolean
        get() = loyaltyModel.isAvailable()

    /**
     * The argument is not compared with the attached view; whatever view is attached is dropped,
     * and pending subscriptions are cancelled.
     */
    fun detachView(bannerView: BannerView) {
        view = null
        disposables.clear()
    }
}
