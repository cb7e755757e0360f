/*
 * Asks the platform service which app versions exist for Android and the given app version, stores
 * the returned app parameters in AppSettings, and reports a forced update through the callback
 * when one applies. The request runs on the IO scheduler and its result is handled on the main
 * scheduler, so the callback methods run there. After each successful response, the maintenance
 * flag in AppSettings decides whether SessionHandler ends the session.
 */
package at.fensadex.app.model

import timber.log.Timber
import android.content.SharedPreferences
import at.fensadex.app.entity.AppUpdateOptions
import at.fensadex.app.model2.AppSettings
import at.fensadex.app.model2.SessionHandler
import at.fensadex.app.network.BannerApi
import at.fensadex.app.network.PlatformApi
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformMobileAppVersionRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformMobileAppVersionResponse
import io.reactivex.Scheduler

class AppUpdateChecker(
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val bannerService: BannerApi,
    private val platformService: PlatformApi,
    private val sharedPrefs: SharedPreferences,
    private val appConfigModel: AppSettings,
    private val geoCheckModel: SessionHandler
) {
    /**
     * On success the callback gets onResult only when a forced update with a non-empty URL is
     * found; otherwise it hears nothing. Any request error goes to onError.
     */
    fun checkForUpdate(
        appVersion: String,
        callback: ResultCallback<AppUpdateOptions>
    ) {
        Timber.d("checkForForcedUpdate")

        sharedPrefs.getBoolean("isPurseEnabled", false)

        val request = PlatformMobileAppVersionRequest()
        request.platform = "Android"
        request.appVersion = appVersion

        platformService.getMobileAppVersion(request)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ platformMobileAppVersionResponse: PlatformMobileAppVersionResponse ->
                appConfigModel.setParameters(platformMobileAppVersionResponse.mobileAppParameters)

                // Versions are compared segment by segment as numbers, and any listed entry newer
                // than appVersion with a forced priority is checked.
                platformMobileAppVersionResponse.mobileApp?.let { app ->
                    app.mobileAppVersions.firstOrNull { compareVersions(it.versionNumber, appVersion) > 0 && it.updatePriority == "1" }
                        ?.let {
                            platformMobileAppVersionResponse?.mobileApp?.updateUrl?.let { updateUrl ->
                                if (updateUrl.isNotEmpty()) {
                                    // The URL comes from the app entry itself, not from the
                                    // matched version entry.
                                    callback.onResult(
                                        AppUpdateOptions(
                                            false,
                                            true,
                                            updateUrl
                                        )
                                    )
                                }
                            }
                        }
                }

                // Runs on every successful response, whether or not an update was reported, and
                // after setParameters has received the response's parameters.
                if (appConfigModel.isMaintenance) {
                    geoCheckModel.endSession()
                }


            }, { e -> callback.onError(e) })
    }

    /**
     * Returns negative, zero or positive, like compareTo. Each dot-separated part counts only its
     * leading digits, and a missing or digitless part counts as 0. For example, "1.10" against
     * "1.9" compares 10 with 9, so the result is positive. "2" against "2.0" compares 2 with 2,
     * then 0 with 0, so it is zero. "3.1-beta" reads as 3.1.
     */
    private fun compareVersions(a: String, b: String): Int {
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            val y = pb.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }
}
