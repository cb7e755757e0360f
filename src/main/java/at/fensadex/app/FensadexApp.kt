package at.fensadex.app

import android.app.Application
import android.os.Build

/**
 * The application.
 */
class FensadexApp : Application() {

    /**
     * The app's User-Agent: its name and version, the Android release and the device model.
     */
    fun getUserAgent(): String {
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        return "${getString(R.string.app_name)}/$version (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }
}
