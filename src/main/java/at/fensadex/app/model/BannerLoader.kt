package at.fensadex.app.model

import at.fensadex.app.FensadexApp
import at.fensadex.app.entity.bannerservice.Banner
import at.fensadex.app.entity.bannerservice.CardSection
import at.fensadex.app.network.BannerApi
import m.b.Scheduler
import m.b.a0.Disposable
import r.a.a

class BannerLoader(private val mainScheduler: Scheduler,
                   private val ioScheduler: Scheduler,
                   private val bannerService: BannerApi) {

    private var subscription: Disposable? = null

    init {
        FensadexApp.appComponent().inject(this)
    }

    fun loadBanners(product: String, locale: Int, callback: ResultCallback<List<Banner>>) {
        a.a("getBanners")
        // Uses the library's own schedulers instead of the injected ones
        val banner = bannerService.getBanners(product, locale)
            . r(m.b.g0.a.b())
            . m(m.b.z.b.a.a())

        banner. p({ list ->
                callback.onResult(list)
            }, { e -> callback.onError(e) })
    }

    fun loadSections(product: String, callback: ResultCallback<List<CardSection>>) {
        a.a("getSections")

        // Drop a still running request before starting a new one
        subscription?.dispose()
        subscription = bannerService.getProductCategories(product)
            . r(ioScheduler)
            . m(mainScheduler)
            . p({ list ->
                a.a("sections" + list)
                callback.onResult(list)
            }, { e ->
                a.c(e)
                callback.onError(e)
            })
    }

}
