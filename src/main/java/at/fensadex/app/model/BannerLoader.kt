/*
 * Fetches banners and card sections from BannerApi and hands the results to a ResultCallback on
 * the main thread. Injection from the app component runs at construction, after the constructor
 * parameters are set. loadSections keeps its Disposable, so a new call cancels the previous
 * request; loadBanners keeps nothing, so overlapping calls each deliver their own result.
 */
package at.fensadex.app.model

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import at.fensadex.app.FensadexApp
import at.fensadex.app.entity.bannerservice.Banner
import at.fensadex.app.entity.bannerservice.CardSection
import at.fensadex.app.network.BannerApi
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import timber.log.Timber

class BannerLoader(private val mainScheduler: Scheduler,
                   private val ioScheduler: Scheduler,
                   private val bannerService: BannerApi) {

    /**
     * Holds only the loadSections request; null until the first call.
     */
    private var subscription: Disposable? = null

    init {
        FensadexApp.component.inject(this)
    }

    fun loadBanners(product: String, locale: Int, callback: ResultCallback<List<Banner>>) {
        Timber.d("getBanners")
        // Uses the library's own schedulers instead of the injected ones
        val banner = bannerService.getBanners(product, locale)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The returned Disposable is dropped, so this class cannot cancel a banner request once
        // started.
        banner.subscribe({ list ->
                callback.onResult(list)
            }, { e -> callback.onError(e) })
    }

    fun loadSections(product: String, callback: ResultCallback<List<CardSection>>) {
        Timber.d("getSections")

        // Drop a still running request before starting a new one
        subscription?.dispose()
        // Unlike loadBanners, this uses the constructor's schedulers: work is subscribed on
        // ioScheduler and the callback runs on mainScheduler.
        subscription = bannerService.getProductCategories(product)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ list ->
                Timber.d("sections" + list)
                callback.onResult(list)
            }, { e ->
                Timber.e(e)
                // Errors are logged before being forwarded, so the callback receives the same
                // Throwable.
                callback.onError(e)
            })
    }

}
