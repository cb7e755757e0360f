package at.fensadex.app.model2

import at.fensadex.app.entity.bannerservice.Banner
import at.fensadex.app.entity.bannerservice.Image

import m.b.w

interface BannerService {
    fun loadBanners(size: String?, items: Int): w<List<Banner>>
    fun loadBanner(size: String?): w<Banner>
    /**
     * Unlike url, areaSizeHashCode may be null, as may size in both loaders.
     */
    fun loadImage(url: String, areaSizeHashCode: Int?): w<Image>
}
