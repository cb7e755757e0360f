/*
 * Lets DiffUtil compute list updates between two lists of view models. Two items count as the same
 * entry when their getId() values match, and as unchanged when equals returns true. The
 * constructor takes the new list first and the old list second, so swapping the arguments reverses
 * every computed change.
 */
package at.fensadex.app.util

import androidx.recyclerview.widget.DiffUtil
import at.fensadex.app.viewmodel.BaseViewModel

/**
 * Diff callback comparing an old and a new list of view models.
 */
class ItemDiffCallback(
    private var newItems: List<BaseViewModel>,
    private var oldItems: List<BaseViewModel>
) : DiffUtil.Callback() {

    // true if both items are equal
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    // true if both items have the same id
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].getId() == newItems[newItemPosition].getId()

    override fun getNewListSize() = newItems.size
    override fun getOldListSize() = oldItems.size

}
