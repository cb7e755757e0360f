package at.fensadex.app.entity

import nz.co.trademe.mapme.LatLng

data class StoreMarker(val latLng: LatLng, var isSelected: Boolean, val store: Store){
    // Selection state is not part of equality or hash code
    override fun equals(other: Any?): Boolean {

        return if(other is StoreMarker)
            latLng == other.latLng && store == other.store
        else
            false
    }

    /**
     * Hashes store alone; markers equal under equals share a store, so their hash codes agree.
     */
    override fun hashCode(): Int {
        return store.hashCode()
    }
}
