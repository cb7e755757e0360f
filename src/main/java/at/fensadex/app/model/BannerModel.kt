/*
 * Fetches banners and images through BannerApi and returns them as RxJava Singles. The banner list
 * passes through a filter that checks LoyaltyService as each response is mapped, so the loyalty
 * state at that moment decides which banners stay.
 */
package at.fensadex.app.model

import at.fensadex.app.entity.bannerservice.Banner
import at.fensadex.app.entity.bannerservice.Image
import at.fensadex.app.model2.BannerService
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.network.BannerApi
import io.reactivex.Single
import timber.log.Timber
import java.util.Locale

class BannerModel(private val bannerService: BannerApi, private val loyaltyModel: LoyaltyService) : BannerService {
    // Without loyalty enabled, banners linking to the loyalty area are left out
    private fun filterLoyaltyBanners(banners: List<Banner>) =
            if (loyaltyModel.isLoyaltyEnabled()) {
                banners
            } else {
                // Matching is a case-sensitive substring test on the URL; a null URL counts as
                // empty, so that banner is kept.
                ArrayList<Banner>().apply {
                    banners.forEach { banner ->
                        if (!banner.callToActionUrl.orEmpty().contains("loyalty")) {
                            add(banner)
                        }
                    }
                }
            }

    override fun loadBanners(product: String, width: Int): Single<List<Banner>> {
        Timber.d("getBanners")
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        return bannerService.getBanners(product.toLowerCase(Locale.ROOT), width)
                .map(this::filterLoyaltyBanners)
    }

    override fun loadBanner(promotionId: String): Single<Banner> {
        Timber.d("loadPromotionBanner")
        return bannerService.getSecondChanceBanner(promotionId)
    }

    override fun loadImage(product: String, size: Int?): Single<Image> {
        Timber.d("loadWinBanner")
        // A null size falls back to 3; unlike loadBanners, the product is passed on as given.
        return bannerService.getWinningImage(product, size ?: 3)
    }
}
