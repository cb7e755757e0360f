/*
 * A single callback with no arguments; each implementer decides what a refresh does.
 */
package at.fensadex.app.listener

interface RefreshListener {
    fun onRefresh()
}
