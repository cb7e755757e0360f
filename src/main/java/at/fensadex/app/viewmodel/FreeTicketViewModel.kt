/*
 * Builds the display state of one free ticket from its barcode, promotion type and status. The
 * game image and color come from the parsed barcode. Both text labels are resolved once, when the
 * model is constructed.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import at.fensadex.app.R
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.GameUtils
import at.fensadex.app.model2.StringResolver

import com.peldelio.lotterysupportlibrary.platformservice.entities.response.FreeTicket

import timber.log.Timber

class FreeTicketViewModel(private val resourceModel: StringResolver,
						  private val ticket: FreeTicket) : BaseViewModel() {
	val gameTitle = ObservableInt()
	val gameBadge = ObservableInt()

	/**
	 * The resolver comes in through the constructor, so it is ready for these initializers; a null
	 * or unknown promotion type gives an empty label.
	 */
	val typeLabel = ObservableField<String?>(buildTypeLabel(ticket.promotionType))
	val validityLabel = ObservableField<String?>(buildValidityText(ticket))

	init {
		try {
			// If the barcode cannot be parsed, the error is logged and both ints keep their
			// default of 0.
			val gameId = GameUtils.parseEBarcode(ticket.barcode).mainGameType
			gameTitle.set(GameUtils.getGameDrawable(gameId))
			gameBadge.set(GameUtils.getGameColor(gameId))
		} catch (e: IllegalArgumentException) {
			Timber.e(e)
		}
	}

	/**
	 * Expired takes precedence over used, so an expired and used ticket shows the expired text.
	 */
	private fun buildValidityText(freeTicket: FreeTicket): String = if (freeTicket.expired) {
		resourceModel.getString(R.string.loyalty_label_expired)
	} else if (freeTicket.used) {
		resourceModel.getString(R.string.loyalty_label_already_used)
	} else {
		String.format(resourceModel.getString(R.string.loyalty_label_valid_to), freeTicket.validTo)
	}

	private fun buildTypeLabel(type: String?) = when (type) {
		"COLLECTION" -> resourceModel.getString(R.string.loyalty_free_betslip_navbar_title)
		"INITIAL_REWARD" -> resourceModel.getString(R.string.loyalty_label_welcome_bonus)
		else -> ""
	}

	fun openTicketDetails() {
		ticket.barcode.let {
			// The whole ticket travels as JSON under "freeTicket"; orEmpty sends an empty string
			// when toJson returns null.
			actor?.openDeepLink(DeepLinkRouter.ScreenLinks.loyaltyItemDetailsLink, mapOf("freeTicket" to AppUtils.toJson(ticket).orEmpty()))
		} ?: actor?.showMessageId(R.string.general_error)
	}
}
