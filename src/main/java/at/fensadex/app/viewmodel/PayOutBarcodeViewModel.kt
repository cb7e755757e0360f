/*
 * Holds a pay-out barcode for display. A barcode passed in is shown as is; otherwise one is
 * created for the ticket id on the io scheduler and stored when it arrives. showBarcode opens a
 * landscape barcode screen only when the model was built as clickable and a barcode is present.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.util.DeepLinkRouter
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreatePayOutBarcodeResponse
import io.reactivex.Scheduler
import javax.inject.Inject

class PayOutBarcodeViewModel(inputCode:String?, ticketId: String?, private val clickable:Boolean) : BaseViewModel() {

    @Inject
    lateinit var mainScheduler: Scheduler
    @Inject
    lateinit var ioScheduler: Scheduler
    @Inject
    lateinit var purseModel: PurseAboService

    val barcode = ObservableField<String>()

    init {
        FensadexApp.component.inject(this)
        if (inputCode != null) {
            barcode.set(inputCode)
        } else {
            // The first argument to createPayOutBarcode is always null here; only ticketId is
            // passed.
            disposables.add(purseModel.createPayOutBarcode(null, ticketId)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe({response -> onBarcodeCreated(response)},
                            { throwable -> onBarcodeError(throwable)}))
        }
    }

    private fun onBarcodeCreated(response: PlatformCreatePayOutBarcodeResponse?) {
        // A null response clears the barcode, which also makes showBarcode do nothing.
        barcode.set(response?.barcode)
    }

    private fun onBarcodeError(throwable: Throwable?) {
        actor?.showErrorSnackbar(throwable?.message)
        throwable?.printStackTrace()
    }

    fun showBarcode() {
        if(clickable) {
            barcode.get()?.let { actor?.openDeepLink(DeepLinkRouter.ScreenLinks.showBarcodeLandscapeLink, mapOf("extra_barcode" to it)) }
        }
    }
}
