/*
 * Loads store lists from the locator service by sending an OutletRequest serialized to XML.
 * loadStoresNear builds such a request from a given store's coordinates, today's weekday and the
 * current time.
 */
package at.fensadex.app.model

import at.fensadex.app.entity.Store
import at.fensadex.app.model2.StoreService
import at.fensadex.app.download.OutletRequest
import at.fensadex.app.network.StoreLocatorService

import io.reactivex.Observable

import org.joda.time.DateTime

class StoreModel(private val storeService: StoreLocatorService) : StoreService {
    override fun loadStoresByFilter(request: OutletRequest): Observable<List<Store>> {
        return storeService.searchStores(OutletRequest.toXml(request))
    }
    override fun loadStoresNear(store: Store): Observable<List<Store>> {

        val outletRequest = OutletRequest()
        // Limits the result to a single outlet.
        outletRequest.setMaxOutlets(1)
        outletRequest.setCoordinates(store.longitude, store.latitude)
        outletRequest.addWeekday(DateTime.now().dayOfWeek)
        outletRequest.setTime(DateTime.now())

        return loadStoresByFilter(outletRequest)
    }


}
