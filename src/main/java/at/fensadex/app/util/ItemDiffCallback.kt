package at.fensadex.app.util

import androidx.recyclerview.widget.f
import at.fensadex.app.viewmodel.BaseViewModel

/**
 * Diff callback comparing an old and a new list of view models.
 */
class ItemDiffCallback(
    private var newItems: List<BaseViewModel>,
    private var oldItems: List<BaseViewModel>
) : f.b() {

    // true if both items are equal
    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    // true if both items have the same id
    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].getId2() == newItems[newItemPosition].getId2()

    override fun d() = newItems.size
    override fun e() = oldItems.size

}
