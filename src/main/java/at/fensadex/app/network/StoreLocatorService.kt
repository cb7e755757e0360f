/*
 * Retrofit store search that sends the coordinates string as the xml query parameter and gets back
 * a list of stores.
 */
package at.fensadex.app.network

import at.fensadex.app.entity.Store
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface StoreLocatorService {
    @GET("/external/locationsearch.xml")
    fun searchStores(@Query("xml") coordinates: String): Observable<List<Store>>
}
