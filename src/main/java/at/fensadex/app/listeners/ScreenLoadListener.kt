/*
 * Callbacks a screen uses to show or hide its loading state and to ask for a refresh.
 */
package at.fensadex.app.listeners

interface ScreenLoadListener {
    fun showLoading()
    fun hideLoading()
    fun refresh()
}
