/*
 * Keeps a cached flag in shared preferences saying whether a country lookup returned an ISO code
 * other than "AT", and refreshes it over the network. isSessionActive reads the flag. endSession
 * starts a lookup when isGeoCheckDue allows it, and storeGeoResult writes the flag and its
 * timestamp in one edit. The lookup is asynchronous, so isSessionActive read right after
 * endSession still gives the previous value.
 */
package at.fensadex.app.model

import android.content.SharedPreferences
import android.text.format.DateUtils
import android.util.Base64

import at.fensadex.app.api.entity.GeoCheckResponse
import at.fensadex.app.model2.SessionHandler
import at.fensadex.app.network.GeoIpService

import io.reactivex.Scheduler

class GeoBlockingModel(
        private val ioScheduler: Scheduler,
        private val geoCheckService: GeoIpService,
        private val sharedPrefs: SharedPreferences) : SessionHandler {

    override fun isSessionActive(): Boolean {
        // False until a lookup has stored a result.
        return sharedPrefs.getBoolean(PREF_GEO_BLOCKED, false)
    }

    override fun endSession() {
        if (isGeoCheckDue()) {
            var userPass = "<account-id>:<license-key>"
            val encodedAuth = Base64.encode(userPass.toByteArray(), Base64.DEFAULT)
            // Base64.DEFAULT ends its output with a newline, and trim removes it so the header
            // stays on one line.
            val authHeader = "Basic " + String(encodedAuth).trim()

            // The returned Disposable is not kept, so the request cannot be cancelled and runs to
            // completion on ioScheduler.
            geoCheckService.lookupCountry(authHeader)
                    .subscribeOn(ioScheduler)
                    .observeOn(ioScheduler)
                    .subscribe({ result -> storeGeoResult(result) },
                            { error -> logGeoError(error) })

        }
    }

    // Checks again while blocked, or once the cached result is older than a day.
    fun isGeoCheckDue(): Boolean {
        // With no stored timestamp the default 0 makes the first call due. A result stored 25
        // hours ago is due; one stored 23 hours ago is due only while blocked.
        return isSessionActive() || (System.currentTimeMillis() - sharedPrefs.getLong(PREF_GEO_BLOCKING_CACHING_TIMESTAMP, 0) > DateUtils.DAY_IN_MILLIS)
    }


    private fun storeGeoResult(result: GeoCheckResponse) {
        // Blocked unless the ISO code is "AT", ignoring case, cached from now. An error leaves the
        // previous value in place.
        sharedPrefs.edit().putBoolean(PREF_GEO_BLOCKED, !result.country.isoCode.equals("AT", ignoreCase = true))
                .putLong(PREF_GEO_BLOCKING_CACHING_TIMESTAMP, System.currentTimeMillis()).apply()
    }

    private fun logGeoError(error: Throwable) {
        error.printStackTrace()
    }

    companion object {
        private const val PREF_GEO_BLOCKED = "geoBlocked"
        private const val PREF_GEO_BLOCKING_CACHING_TIMESTAMP = "geoBlockingCachingTimestamp"
    }

}
