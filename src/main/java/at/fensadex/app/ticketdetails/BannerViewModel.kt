/*
 * Loads a banner on the I/O scheduler and publishes its image URL on the main scheduler for
 * binding. Type 0 fetches only an image. Any other type fetches the whole banner and keeps it, so
 * openCallToAction can build a campaign link from it. Both subscriptions go into disposables, so
 * disposing the view model cancels a pending load.
 */
package at.fensadex.app.ticketdetails

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import at.fensadex.app.FensadexApp
import at.fensadex.app.model2.BannerService
import at.fensadex.app.model2.TokenProvider
import at.fensadex.app.entity.bannerservice.Banner
import at.fensadex.app.util.GameUtils
import at.fensadex.app.betslip.CampaignLinkBuilder
import at.fensadex.app.viewmodel.BaseViewModel
import io.reactivex.Scheduler
import javax.inject.Inject

class BannerViewModel(
        private val bannerType: Int,
        bannerId: String,
        val ticketId: String?,
        private val game: String
) : BaseViewModel() {

    @Inject
    lateinit var mainScheduler: Scheduler
    @Inject
    lateinit var ioScheduler: Scheduler
    @Inject
    lateinit var bannerModel: BannerService
    @Inject
    lateinit var installationTokenModel: TokenProvider

    val imageUrl2: ObservableField<String> = ObservableField("")
    val failed: ObservableBoolean = ObservableBoolean(false)
    /**
     * The tint comes from the game once, at construction, and is not updated later.
     */
    val color: ObservableInt = ObservableInt(GameUtils.getGameColor(game))

    /**
     * Only the full-banner load sets this. It stays null for type 0, while the load is pending,
     * and after the load fails.
     */
    private var banner: Banner? = null

    init {
        FensadexApp.component.inject(this)
        // type 0 shows an image only, other types load a full banner
        if (bannerType == 0) {
            // Only this branch sets failed on error. The full-banner branch below only logs its
            // errors.
            disposables.add(bannerModel
                    .loadImage(bannerId, 3)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(
                            { image ->
                                imageUrl2.set(image.imageUrl)
                            },
                            { t ->
                                failed.set(true)
                                t.printStackTrace()
                            }
                    ))
        } else {
            disposables.add(bannerModel
                    .loadBanner(bannerId)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(
                            { banner ->
                                this.banner = banner
                                imageUrl2.set(banner.image.imageUrl)
                            },
                            { t ->
                                t.printStackTrace()
                            }
                    ))
        }
    }

    fun openCallToAction() {
        // only banners of type 1 have a call to action
        if (bannerType == 1) {
            // Tapping before the banner has loaded, or after its load failed, does nothing.
            banner?.let { banner ->
                val callToActionUri = Uri.parse(banner.callToActionUrl).buildUpon()
                        .appendQueryParameter("ticket", ticketId)
                        .appendQueryParameter("apID", "lottoAppAndroid")
                        .build()
                // The ticket ID and the app identifier are appended as query parameters.
                // CampaignLinkBuilder then wraps the result with the installation token before the
                // actor opens it. With no actor attached, nothing opens.
                actor?.openUri(Uri.parse(CampaignLinkBuilder.buildCampaignUrl(callToActionUri.toString(), installationTokenModel.getToken())))
            }
        }
    }
}
