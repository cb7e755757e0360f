/*
 * Callbacks a screen implements so its presenter can show banners, loading state, an update dialog
 * and a purse activation banner.
 */
package at.fensadex.app.callback2

import at.fensadex.app.entity.AppUpdateOptions
import at.fensadex.app.entity.bannerservice.Banner

interface BannerView : BaseView {
    fun setBannerCount(count: Int)
    fun showBanners(banners: List<Banner>)
    fun showLoading()
    fun hideLoading()
    fun showUpdateDialog(options: AppUpdateOptions)
    fun showPurseActivationBanner()
}
