/*
 * Shows the check-digit entry screen for a scratch ticket. onCreate reads the ticket id, redirect
 * URL and free-ticket flag from the intent, builds a FreeScratchTicketViewModel from them, binds
 * it to the layout and registers it as the presenter. With no extras, only a toast appears and no
 * view model is bound, but the toolbar is still set up.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.R.id as ViewIds
import at.fensadex.app.binding.ActivityScratchTicketChecksumBinding
import at.fensadex.app.viewmodel.FreeScratchTicketViewModel

class ScratchTicketChecksumActivity : LockableActivity() {

    /**
     * Keys that callers use to fill the intent read in onCreate.
     */
    class Extras {
        companion object {
            const val EXTRA_TICKET_ID: String = "extra.ticket_id"
            const val EXTRA_REDIRECT_URL: String = "extra.redirect_url"
            const val EXTRA_CHECK_FREE_TICKET: String = "extra.checkFreeScratchTicket"
        }
    }

    private lateinit var binding: ActivityScratchTicketChecksumBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityScratchTicketChecksumBinding>(this, R.layout.activity_scratch_ticket_checksum)

        val intent = intent
        if (intent == null || intent.extras == null) {
            Toast.makeText(this, "ERROR: No extras provided!", Toast.LENGTH_LONG).show()
        } else {
            // Missing string extras become empty strings and a missing flag becomes false, so a
            // partial bundle still builds a view model.
            val redirectUrl = intent.getStringExtra(Extras.EXTRA_REDIRECT_URL) ?: ""
            val ticketId = intent.getStringExtra(Extras.EXTRA_TICKET_ID) ?: ""
            val checkFreeScratchTicket = intent.getBooleanExtra(Extras.EXTRA_CHECK_FREE_TICKET, false)

            binding.viewModel = FreeScratchTicketViewModel(ticketId, redirectUrl, checkFreeScratchTicket)
            setPresenter(binding.viewModel)
        }

        setupToolbar()
    }

    private fun setupToolbar() {
        // The toolbar is looked up inside the divider layout, not the activity root.
        setSupportActionBar(binding.divider.findViewById(ViewIds.toolbar))

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        actionBar?.setTitle("Eingabe Prüfziffer")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Up finishes the activity directly instead of going through onBackPressed.
            finish(); true
        }
        else -> super.onOptionsItemSelected(item)
    }

}
