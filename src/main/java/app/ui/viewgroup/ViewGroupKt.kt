package app.ui.viewgroup

import android.view.View
import android.view.ViewGroup

/**
 * Get the view at [index] or throws an [IndexOutOfBoundsException].
 */
operator fun ViewGroup.get(index: Int): View = getChildAt(index)
    ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")

/**
 * Gets a sequence for iterating over the children of this [ViewGroup].
 */
val ViewGroup.children: Sequence<View>
    get() = object : Sequence<View> {
        // Each pass creates a fresh iterator, so the sequence can be walked more than once.
        override fun iterator(): Iterator<View> {
            return this@children.iterator()
        }
    }

/**
 * Gets an iterator over the children of this [ViewGroup].
 */
operator fun ViewGroup.iterator(): MutableIterator<View> = ChildViewIterator(this)

private class ChildViewIterator(private val group: ViewGroup) : MutableIterator<View> {

    private var index = 0

    override fun next(): View {
        // The index advances even when the child is missing
        val child = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
        return child
    }

    override fun hasNext(): Boolean
            = index < group.childCount

    override fun remove() {
        // Stepping back first makes the next call return the child that shifted into the removed
        // slot.
        index--
        group.removeViewAt(index)
    }
}
