/*
 * Emits Store lists via Observables, found near a center Store or by OutletRequest.
 */
package at.fensadex.app.model2

import at.fensadex.app.download.OutletRequest
import at.fensadex.app.entity.Store

import io.reactivex.Observable

interface StoreService {
    fun loadStoresNear(center: Store): Observable<List<Store>>
    fun loadStoresByFilter(request: OutletRequest): Observable<List<Store>>
}
