/*
 * Checks which mobile service framework is usable on the device.
 */
package at.fensadex.app.util

import android.content.Context

import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

object ServiceAvailability {

    /**
     * Only a result code of 0 counts as available.
     */
    @JvmStatic
    fun isGmsAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == 0

    @JvmStatic
    fun isHuaweiAvailable(context: Context) =  HuaweiApiAvailability.getInstance()
        .isHuaweiMobileServicesAvailable(context) == 0

    /**
     * True only when Huawei services work and Google services do not.
     */
    @JvmStatic
    fun isHuaweiOnlyAvailable(context: Context) = isHuaweiAvailable(context) && !isGmsAvailable(context)

}
