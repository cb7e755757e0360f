/*
 * Handles a scratch ticket: a 20-character code, scanned or typed, is forwarded with the redirect
 * URL and the free-ticket flag to ScratchTicketChecksumActivity, and then this screen finishes.
 * onCreate reads both extras before calling super, so they are in place when the base class sets
 * up the scanner and the manual input. A code of any other length shows the scan help instead.
 * With no network, a snackbar is shown and the screen stays open.
 */
package at.fensadex.app.ui.activity.scan

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.binding.ButtonFieldPairBinding
import at.fensadex.app.ui.activity.ScratchTicketChecksumActivity
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.SnackbarHelper
import at.fensadex.app.util.SpacingTextWatcher
import timber.log.Timber

class ScratchTicketScanActivity : BarcodeScanActivity() {

    private lateinit var manualInputBinding: ButtonFieldPairBinding
    private var freeScratchTicket: Boolean = false
    private var redirectUrl: String? = null

    override fun getTitleText(): String = "2. Chance"
    override fun getScanText(): String = getString(R.string.text_scratchcard_disclaimer_scan)
    override fun getScanButtonText(): String = getString(R.string.caption_scan)
    override fun getManualInputText(): String = getString(R.string.text_scratchcard_disclaimer_manual)

    override fun handleScanResult(resultCandidate: String, isBarcode: Boolean, isManual: Boolean): Boolean {
        Timber.d("resultCandidate $resultCandidate")

        if (isDialogShowing && !isManual) {
            Timber.d("postResult returns fail while lock is on")
            return false
        }

        // Only the exact length counts: a 20-character candidate goes on, while 19 or 21
        // characters fall to the help branch and return false.
        if (resultCandidate.length == 20) {
            // Without a connection the method still returns true after the snackbar, so the manual
            // confirm button shows no error toast.
            if (!AppUtils.isNetworkConnected(this)) {
                val message = resources.getString(R.string.snackbar_error_no_connection)
                SnackbarHelper.showMessage(message, layoutController!!)
            } else {
                val intent = Intent(this, ScratchTicketChecksumActivity::class.java)
                intent.putExtra(ScratchTicketChecksumActivity.Extras.EXTRA_REDIRECT_URL, redirectUrl)
                intent.putExtra(ScratchTicketChecksumActivity.Extras.EXTRA_TICKET_ID, resultCandidate)
                intent.putExtra(ScratchTicketChecksumActivity.Extras.EXTRA_CHECK_FREE_TICKET, freeScratchTicket)
                startActivity(intent)
                finish()
            }
        } else {
            // Removes any pending showScanHelpAction first, so the help is not shown a second time
            // by the delayed callback.
            handler?.removeCallbacks(showScanHelpAction)
            showScanHelp()
            return false
        }

        return true
    }

    override fun markScannerStarted() {
        // onCreate read the extras, for the manual input too. A missing redirect URL throws before
        // super.markScannerStarted runs, so the scanner never starts without one.
        if (intent.extras == null || intent.extras!!.getString("extra.redirectUrl", null) == null) {
            throw IllegalArgumentException("This view requires a redirecturl extra!")
        }

        super.markScannerStarted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        freeScratchTicket = intent.extras?.getBoolean("extra.freeScratchTicket", false) ?: false
        // If the extra is missing, this gives an empty string. markScannerStarted checks the
        // extras separately, with a null default.
        redirectUrl = intent.extras?.getString("extra.redirectUrl", "")
        Timber.d("redirectURL: %s", redirectUrl)
        super.onCreate(savedInstanceState)
        setScanStatus("")
    }

    override fun setupManualInput(container: ViewGroup) {
        manualInputBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_scratch_ticket_scan_manual_input, container, true)
        manualInputBinding.inputEditText.addTextChangedListener(object : SpacingTextWatcher(manualInputBinding.inputEditText) {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Spaces inserted by the watcher are stripped before counting, so the button
                // enables at 20 characters of actual content.
                manualInputBinding.confirmButton.isEnabled = manualInputBinding.inputEditText.text.toString().replace(" ", "").length == 20
            }
        })
        manualInputBinding.confirmButton.setOnClickListener {
            // Manual entries pass isManual as true, so they are handled even while a dialog is
            // showing; a false result shows a short toast.
            if (!handleScanResult(manualInputBinding.inputEditText.text.toString().replace(" ", ""), true, true)) {
                Toast.makeText(this@ScratchTicketScanActivity, "Error", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
