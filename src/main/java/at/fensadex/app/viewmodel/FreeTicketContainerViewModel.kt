/*
 * Holds the detail and barcode child view models for one free ticket and exposes them to a
 * data-bound layout. Both children are created in onStop and receive this model's current actor.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField

import at.fensadex.app.FensadexApp
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.model2.StringResolver

import com.peldelio.lotterysupportlibrary.platformservice.entities.response.FreeTicket

import javax.inject.Inject

import io.reactivex.Scheduler

class FreeTicketContainerViewModel(private val freeTicket: FreeTicket) : BaseViewModel() {
	init {
		FensadexApp.component.inject(this)
	}

	@Inject
	lateinit var mainScheduler: Scheduler

	@Inject
	lateinit var ioScheduler: Scheduler

	@Inject
	lateinit var resourceModel: StringResolver

	val ticketDetailState = ObservableField<FreeTicketViewModel>()
	val barcodeState = ObservableField<PayOutBarcodeViewModel>()

	/**
	 * The children are built here, so both fields stay empty until onStop has run.
	 */
	override fun onStop() {
		super.onStop()

		ticketDetailState.set(FreeTicketViewModel(resourceModel, freeTicket).also { it.setActor(actor) })
		barcodeState.set(PayOutBarcodeViewModel(freeTicket.barcode, null, true).also { it.setActor(actor) })
	}

	fun navigateToTicketDetails() {
		actor?.openUrl(DeepLinkRouter.ScreenLinks.storeFinderLink)
	}
}
