/*
 * Builds the purchase result screen as a fixed child list, in display order: the balance value, a
 * section header from the given string resource, a barcode and a finish button. The list is set
 * once in init and not rebuilt afterwards. Pressing the button clears the abo cache and then asks
 * the actor to close the screen. Injection in init comes before buildItems, so purseModel is
 * filled by the time the button's listener runs.
 */
package at.fensadex.app.viewmodel

import androidx.annotation.StringRes

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.listener.RefreshListener
import at.fensadex.app.model2.PurseAboService

import java.util.ArrayList

import javax.inject.Inject

class PurchaseResultViewModel(value: Double,
                              @StringRes txtId: Int,
                              barcode: String) : CompositeViewModel() {

    @Inject
    lateinit var purseModel: PurseAboService

    init {
        FensadexApp.component.inject(this)
        val items = buildItems(value, txtId, barcode)
        children.set(items)
    }

    private fun buildItems(value: Double, @StringRes txtId: Int, barcode: String): List<BaseViewModel> {
        val items = ArrayList<BaseViewModel>()
        items.add(BalanceViewModel(value))
        items.add(SectionHeaderItem(txtId))
        items.add(PayOutBarcodeViewModel(barcode, null, true))
        val buttonItem = RedFilledButtonItem(true,
                R.drawable.ic_check_white_24dp,
                R.drawable.ic_check_white_24dp,
                R.string.finish,
                R.color.white,
                R.color.white)
        buttonItem.setElevation(10f)
        buttonItem.setListener(object : RefreshListener {
            override fun onRefresh() {
                purseModel.clearAboCache()
                // Close
                actor?.close()
            }
        })
        items.add(buttonItem)

        return items
    }
}
