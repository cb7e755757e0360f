/*
 * Callbacks a purchase screen implements to show messages, a title, offsets, a budget fragment or
 * a page, and to host added banner views.
 */
package at.fensadex.app.callback2

import android.widget.FrameLayout

import at.fensadex.app.entity.JSONPage
import at.fensadex.app.ui.fragment.BudgetView

interface PurchaseView : BaseView {
    fun showMessage(msg: String)
    fun setOffset(left: Float, right: Float)
    fun showTitle(title: String)
    fun showFragment(fragment: BudgetView)
    fun showPage(page: JSONPage)

    fun addBannerView(view: FrameLayout)
}
