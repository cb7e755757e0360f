/*
 * Declares a single callback for screens that can reload content on request.
 */
package at.fensadex.app.ui.activity

interface Refreshable {

    fun onRefresh()
}
