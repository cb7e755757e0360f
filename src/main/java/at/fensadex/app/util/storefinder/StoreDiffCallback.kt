/*
 * Compares two marker lists for DiffUtil, treating a null list as empty; markers match only as the
 * same object, and their contents match when store coordinates and selection are equal.
 */
package at.fensadex.app.util.storefinder

import androidx.recyclerview.widget.DiffUtil
import at.fensadex.app.entity.StoreMarker

/**
 * Will track changes of map markers
 */
class StoreDiffCallback(oldList: List<StoreMarker>?, newList: List<StoreMarker>?) : DiffUtil.Callback() {
    private val oldList: List<StoreMarker>?
    private val newList: List<StoreMarker>?

    override fun getOldListSize(): Int {
        return if (oldList == null) 0 else oldList.size
    }

    override fun getNewListSize(): Int {
        return if (newList == null) 0 else newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Reference identity, so an equal but newly built marker counts as a removal plus an
        // insertion.
        return newList!![newItemPosition] === oldList!![oldItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Other store fields, such as opening hours, are not compared, so changing only them
        // reports no change.
        return newList!![newItemPosition].store.longitude == oldList!![oldItemPosition].store.longitude
                && newList[newItemPosition].store.latitude == oldList[oldItemPosition].store.latitude
                && newList[newItemPosition].isSelected == oldList[oldItemPosition].isSelected
    }

    init {
        this.oldList = oldList
        this.newList = newList
    }
}
