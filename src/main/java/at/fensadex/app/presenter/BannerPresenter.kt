/*
 * Loads two kinds of data for one game and hands both to the attached view: card sections come
 * back through this class's own ResultCallback methods, and banners come back through an anonymous
 * callback. loadBanners stores the view, turns loading on and then starts both requests, so each
 * result goes to whichever view is attached when it arrives. detachView clears the view, and the
 * null-safe calls then drop any late results. If banner loading fails, the view gets one banner
 * that points at a bundled drawable resource instead.
 */
package at.fensadex.app.presenter

import at.fensadex.app.FensadexApp
import at.fensadex.app.callback2.BannerView2
import at.fensadex.app.entity.bannerservice.Banner
import at.fensadex.app.entity.bannerservice.CardSection
import at.fensadex.app.entity.bannerservice.Image
import at.fensadex.app.model.BannerLoader
import at.fensadex.app.model.ResultCallback
import java.util.Locale

class BannerPresenter(
    private val productCategoriesModel: BannerLoader
) : ResultCallback<List<CardSection>> {
    private var bannerView: BannerView2? = null

    /**
     * Injection through the app component runs at construction, before any load call can happen.
     */
    init {
        (FensadexApp.component).inject(this)
    }

    override fun onError(e: Throwable) {
        bannerView?.onError2(e)
    }

    /**
     * Section results do not touch the loading indicator; only the two banner callbacks below
     * switch it off.
     */
    override fun onResult(result: List<CardSection>) {
        bannerView?.showCardSections(result)
    }

    fun loadBanners(view: BannerView2, gameName: String) {
        this.bannerView = view
        view.setLoading(true)
        productCategoriesModel.loadSections(gameName, this)

        // The bucket size comes from the app and is passed along with the lowercased game name, so
        // the banner request uses a different name form than loadSections.
        val imageBucketSize: Int = FensadexApp.imageBucketSize
        productCategoriesModel.loadBanners(
            gameName.lowercase(Locale.getDefault()),
            imageBucketSize,
            object : ResultCallback<List<Banner>> {
                override fun onError(e: Throwable) {
                    val fallbackBanner: Banner = Banner()
                    val fallbackImage: Image = Image()
                    fallbackImage.imageUrl =
                        ("android.resource://at.fensadex.app/drawable/banner_"
                            + gameName.lowercase(Locale.getDefault())) + "_fallback_hd"

                    fallbackBanner.image = fallbackImage
                    val list: MutableList<Banner> = ArrayList<Banner>()
                    list.add(fallbackBanner)
                    bannerView?.showBannerList(list)
                    bannerView?.setLoading(false)
                }

                override fun onResult(result: List<Banner>) {
                    bannerView?.showBannerList(result)
                    bannerView?.setLoading(false)
                }
            })
    }

    fun detachView(view: BannerView2) {
        this.bannerView = null
    }
}
