/*
 * Retrofit GET to an absolute geolocation URL that looks up the caller's country as JSON, using
 * the Authorization header supplied.
 */
package at.fensadex.app.network

import at.fensadex.app.api.entity.GeoCheckResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface GeoIpService {
    @Headers("Content-Type: application/json", "Accept: application/json")
    @GET("https://geoip.maxmind.com/geoip/v2.1/country/me")
    fun lookupCountry(@Header("Authorization") authorizationHeader: String): Single<GeoCheckResponse>
}
