package at.fensadex.app.network

import at.fensadex.app.entity.Store
import m.b.q_2
import retrofit2.http.GET
import retrofit2.http.Query

interface StoreLocatorService {
    /**
     * Coordinates travel in the "xml" query parameter.
     */
    @GET("/external/locationsearch.xml")
    fun searchStores(@Query("xml") coordinates: String): q_2<List<Store>>
}
