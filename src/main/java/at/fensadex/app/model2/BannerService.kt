/*
 * Returns banners and images as RxJava Single values, each delivering exactly one result or an
 * error.
 */
package at.fensadex.app.model2

import at.fensadex.app.entity.bannerservice.Banner
import at.fensadex.app.entity.bannerservice.Image

import io.reactivex.Single

interface BannerService {
    fun loadBanners(size: String, items: Int): Single<List<Banner>>
    fun loadBanner(size: String): Single<Banner>
    /**
     * Unlike url, areaSizeHashCode may be null.
     */
    fun loadImage(url: String, areaSizeHashCode: Int?): Single<Image>
}
