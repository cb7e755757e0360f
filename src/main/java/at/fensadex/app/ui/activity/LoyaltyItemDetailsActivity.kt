/*
 * Shows the details of one free ticket, passed as a JSON string in the "freeTicket" extra. The
 * ticket is parsed into a FreeTicket, wrapped in a FreeTicketContainerViewModel bound to the
 * layout, and the screen is tracked as LoyaltyBarcodeScreen.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen
import at.fensadex.app.binding.TipBaseBinding
import at.fensadex.app.util.AppUtils
import at.fensadex.app.viewmodel.FreeTicketContainerViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.FreeTicket
import androidx.databinding.DataBindingUtil

class LoyaltyItemDetailsActivity : ToolbarActivity() {
    private lateinit var binding: TipBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty_item_details)

        val freeTicketJson = intent.extras?.getString("freeTicket")
        val freeTicket = AppUtils.parseJson(FreeTicket::class.java, freeTicketJson)
        // If the extra is missing or cannot be parsed into a ticket, no view model is set, and
        // setPresenter receives the binding's unset view model.
        if (freeTicket != null) {
            binding.viewModel = FreeTicketContainerViewModel(freeTicket)
        }
        setPresenter(binding.viewModel)

        trackingModel.trackScreen(Screen.LoyaltyBarcodeScreen())
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.loyalty_free_betslip_navbar_title)
    }

}
