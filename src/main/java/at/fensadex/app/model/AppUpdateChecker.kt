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

/**
 * Fetches version data for this app, stores the returned mobile app parameters in appConfigModel
 * and reports only forced updates through the callback.
 */
class AppUpdateChecker(
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val bannerService: BannerApi,
    private val platformService: PlatformApi,
    private val sharedPrefs: SharedPreferences,
    private val appConfigModel: AppSettings,
    private val geoCheckModel: SessionHandler
) {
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

                // Versions are compared as plain strings, and only the first listed entry that
                // sorts after appVersion is checked.
                platformMobileAppVersionResponse.mobileApp?.let { app ->
                    app.mobileAppVersions.firstOrNull { it.versionNumber > appVersion }
                        ?.let { mobileAppVersion ->
                            if (mobileAppVersion.updatePriority == "1") {
                                platformMobileAppVersionResponse?.mobileApp?.updateUrl?.let { updateUrl ->
                                    if (updateUrl.isNotEmpty()) {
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
                }

                // This runs after setParameters above, so the maintenance check uses this
                // response's parameters.
                if (appConfigModel.isMaintenance) {
                    geoCheckModel.endSession()
                }


            }, { e -> callback.onError(e) })
    }
}
