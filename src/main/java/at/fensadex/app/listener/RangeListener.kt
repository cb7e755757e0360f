/*
 * Callbacks for a changed start and end range, or a changed index reported together with the
 * package size.
 */
package at.fensadex.app.listener

interface RangeListener {
    fun onRangeChanged(start: Int, end: Int)
    fun onIndexChanged(updatedIndex: Int, packageSize: Int)
}
