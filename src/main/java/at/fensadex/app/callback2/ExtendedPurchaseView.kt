/*
 * A purchase view that can also be told to show a confirmation.
 */
package at.fensadex.app.callback2

interface ExtendedPurchaseView : PurchaseView {
    fun showConfirmation()
}
