/*
 * Holds a column count, a tip range pair and nested view attributes.
 */
package at.fensadex.app.entity

data class JalnoTorViewConfiguration(val columnCount: Int, val tipRange: Pair<Int, Int>, val viewAttributes: ViewAttributes) {
    data class ViewAttributes(val backgroundResId: Int, val textColor: Int)
}
