package at.fensadex.app

import android.app.Application
import android.os.Build

/**
 * The application.
 */
class FensadexApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        appVersionName = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    }

    /**
     * The app's User-Agent: its name and version, the Android release and the device model.
     */
    fun getUserAgent(): String =
        "${getString(R.string.app_name)}/$appVersionName (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"

    companion object {
        /** The running application, set in onCreate. */
        @JvmStatic
        lateinit var instance: FensadexApp

        /** The injector that fills the repositories' fields. */
        @JvmStatic
        lateinit var component: AppComponent

        /** The app's version name, sent with the platform requests. */
        @JvmField
        var appVersionName: String = ""

        /** The CleverTap instance of the account the manifest names, which the trackers push to. */
        @JvmStatic
        fun getCleverTapInstance(): com.clevertap.android.sdk.CleverTapAPI =
            com.clevertap.android.sdk.CleverTapAPI.getDefaultInstance(instance.applicationContext)!!
    }
}
