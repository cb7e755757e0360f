/*
 * Declares the alert, error and refresh calls that every screen view shares.
 */
package at.fensadex.app.views

interface BaseView {
    fun showAlert(message: String)

    fun onError(errorMsg: String)

    fun setRefreshing(refreshing: Boolean)
}
