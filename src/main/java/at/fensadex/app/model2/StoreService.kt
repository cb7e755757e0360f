package at.fensadex.app.model2

import at.fensadex.app.download.OutletRequest
import at.fensadex.app.entity.Store

import m.b.q_2

interface StoreService {
    /**
     * Takes a whole Store as centre, while filtered loads take an OutletRequest.
     */
    fun loadStoresNear(center: Store): q_2<List<Store>>
    fun loadStoresByFilter(request: OutletRequest): q_2<List<Store>>
}
