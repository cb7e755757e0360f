/*
 * Takes a win-query ticket barcode or ticket number, scanned or typed, and returns it to the
 * caller as a JSON TicketScanResult plus the input mode, then finishes. Loyalty state shapes the
 * flow. A registered user gets a non-cancelable dialog on create, and scanning waits until that
 * dialog is dismissed. The manual form shows the card-number toggle only while loyalty is active.
 * The toggle switches the field between barcode and ticket-number entry, which changes its length,
 * its hints and the length the confirm button waits for.
 */
package at.fensadex.app.ui.activity.scan

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.binding.LoyaltyBaseBinding
import at.fensadex.app.entity.app.TicketScanResult
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.analytics.AnalyticsEvent
import at.fensadex.app.analytics.Screen
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.LoyaltyNavigator
import at.fensadex.app.util.SnackbarHelper
import at.fensadex.app.util.SpacingTextWatcher
import at.fensadex.app.util.setMaxLength
import javax.inject.Inject
import timber.log.Timber

class TicketScanActivity : BarcodeScanActivity() {

    @Inject lateinit var preferences: SharedPreferences
    private lateinit var manualInputBinding: LoyaltyBaseBinding
    @Inject lateinit var loyaltyModel: LoyaltyService
    /**
     * Set in init: it starts true for users who are not registered, so onScanShown passes straight
     * through. For registered users it becomes true only through the dialog's negative button.
     */
    private var loyaltyDialogDismissed: Boolean = false
    /**
     * Assigned in setupManualInput and read by applyLoyaltyMode, so the toggle listener must not
     * fire before it is set.
     */
    private lateinit var superTextWatcherTicket: SpacingTextWatcher

    override fun getTitleText(): String = getString(R.string.winquery_navbar_title)
    override fun getScanText(): String = getString(R.string.winquery_label_disclamer_scan)
    override fun getScanButtonText(): String = getString(R.string.caption_scan)
    override fun getManualInputText(): String = getString(R.string.winquery_label_disclamer_manual)

    override fun handleScanResult(resultCandidate: String, isBarcode: Boolean, isManual: Boolean): Boolean {
        Timber.d("resultCandidate $resultCandidate")

        if (isDialogShowing && !isManual) {
            Timber.d("postResult returns fail while lock is on")
            return false
        }

        // Accepts a 22-character barcode from any source, or a 10-character ticket number when
        // isBarcode is true; manual entries always pass true.
        if (resultCandidate.length == BARCODE_LENGTH || isBarcode && resultCandidate.length == TICKET_NUMBER_LENGTH) {
            if (!AppUtils.isNetworkConnected(this)) {
                val message = resources.getString(R.string.snackbar_error_no_connection)
                SnackbarHelper.showMessage(message, layoutController!!)
            } else {
                // Holds the full barcode only for 22-character input. A 10-character ticket number
                // leaves it null, so the second field below can be null even when its condition
                // holds.
                var barcode: String? = if (resultCandidate.length == BARCODE_LENGTH) {
                    resultCandidate
                } else {
                    null
                }
                Timber.d("result is ok, posting it to the invoking activity")

                // For example, a 22-character barcode gives the ticket id extracted by GameUtils,
                // plus the barcode itself when the loyalty conditions hold. A 10-character number
                // is used as the id, with no barcode.
                val retVal = TicketScanResult(
                    // a ticket number entered directly is used as it is
                    if (isBarcode && resultCandidate.length == TICKET_NUMBER_LENGTH) {
                        resultCandidate
                    } else {
                        // we have a barcode and want to extract the ticketnumber part
                        GameUtils.extractTicketId(resultCandidate)
                    },
                    // in manual mode the barcode is only passed on when the card number option is checked
                    if (isManual && manualInputBinding.cardNumberToggle.isChecked) {
                        barcode
                    } else if (!isManual && loyaltyModel.isLoyaltyActive()) {
                        // in scan mode the barcode is passed on while loyalty is active
                        barcode
                    } else {
                        null
                    })

                val resultIntent = Intent()
                resultIntent.putExtra(SCAN_RESULT, AppUtils.toJson(retVal))

                // The mode extra lets the caller tell typed input (2) from scanned input (1);
                // analytics gets the same split.
                if (isManual) {
                    trackingModel.trackEvent(AnalyticsEvent.WinQuery("manual"))
                    resultIntent.putExtra(EXTRA_SCAN_MODE, SCAN_MODE_MANUAL)
                } else {
                    trackingModel.trackEvent(AnalyticsEvent.WinQuery("scan"))
                    resultIntent.putExtra(EXTRA_SCAN_MODE, SCAN_MODE_SCAN)
                }
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        } else {
            handler?.removeCallbacks(showScanHelpAction)
            showScanHelp()
            return false
        }
        return true
    }

    /**
     * Holds back the base behaviour until the loyalty dialog has been dismissed or was never
     * needed.
     */
    override fun onScanShown() {
        if (loyaltyDialogDismissed) {
            super.onScanShown()
        }
    }

    override fun onScannerShown() {
        trackingModel.trackScreen(Screen.WinQueryScanScreen())
    }

    override fun onManualInputShown() {
        trackingModel.trackScreen(Screen.WinQueryManualScreen())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (loyaltyModel.isRegistered()) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.loyalty_activation_dialog_label_title)
            builder.setMessage(R.string.loyalty_activation_dialog_label_description)
            // Opens the loyalty activity chosen by LoyaltyNavigator and closes this screen without
            // setting a result.
            builder.setPositiveButton(R.string.loyalty_activation_dialog_button_loyalty) { dialog, which ->
                startActivity(Intent(builder.context, LoyaltyNavigator.getActivityClass(loyaltyModel.getLoyaltyPreferences())))
                finish()
            }
            // Clears the stored loyalty data and marks the dialog dismissed. It then resumes the
            // scanner only when the scan view is active, since onScanShown skipped it earlier.
            builder.setNegativeButton(R.string.loyalty_activation_dialog_button_show_no_more) { dialog, which ->
                loyaltyDialogDismissed = true
                loyaltyModel.clearLoyaltyData()
                if (isInScan) {
                    resumeScanning()
                }
            }
            builder.setCancelable(false)
            builder.create().show()
        }
    }

    override fun setupManualInput(container: ViewGroup) {
        manualInputBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_ticket_scan_manual_input, container, true)
        // The toggle and its container are visible only while loyalty is active.
        manualInputBinding.loyaltyContainer
            .visibility = if (loyaltyModel.isLoyaltyActive()) View.VISIBLE else View.GONE
        manualInputBinding.cardNumberToggle
            .setOnCheckedChangeListener { buttonView, isChecked -> applyLoyaltyMode(isChecked) }
        manualInputBinding.confirmButton.setOnClickListener {
            if (!handleScanResult(manualInputBinding.edtManualInput.text.toString().replace(" ", ""), true, true)) {
                Toast.makeText(this@TicketScanActivity, "Error", Toast.LENGTH_SHORT).show()
            }
        }

        // The confirm button follows the toggle: it needs 22 characters without spaces in barcode
        // mode and 10 in ticket-number mode, so a typed barcode stays disabled at 21.
        superTextWatcherTicket = object : SpacingTextWatcher(manualInputBinding.edtManualInput) {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val code = manualInputBinding.edtManualInput.text.toString()
                manualInputBinding.confirmButton.isEnabled =
                        if (manualInputBinding.cardNumberToggle.isChecked) {
                            code.replace(" ", "").length == BARCODE_LENGTH
                        } else {
                            code.replace(" ", "").length == TICKET_NUMBER_LENGTH
                        }
            }
        }
        manualInputBinding.edtManualInput.addTextChangedListener(superTextWatcherTicket)
        // Must come after the watcher assignment, because a change in checked state runs
        // applyLoyaltyMode, which uses the watcher.
        manualInputBinding.cardNumberToggle.isChecked = loyaltyModel.isLoyaltyActive()
    }

    private fun applyLoyaltyMode(barcodeMode: Boolean) {
        // Limits the field to 22 characters in barcode mode and to 12 otherwise.
        manualInputBinding.edtManualInput.setMaxLength(if (barcodeMode) BARCODE_LENGTH else 12)
        manualInputBinding.txtInputDescription.text =
            getString(if (barcodeMode) R.string.winquery_label_manual_description_barcode else R.string.winquery_label_manual_description_ticket_number)
        manualInputBinding.txtImgDescription.text =
            getString(if (barcodeMode) R.string.winquery_label_manual_receipe_helper_description_barcode else R.string.winquery_label_manual_receipe_helper_description_ticket_number)
        manualInputBinding.edtManualInput.setHint(
            if (barcodeMode) R.string.winquery_label_manual_description_barcode_placeholder else R.string.winquery_label_manual_description_ticket_number_placeholder)
        // The spacing watcher is on only in ticket-number mode. Clearing the text drops any input
        // typed for the other mode.
        superTextWatcherTicket.setEnabled(!barcodeMode)
        manualInputBinding.edtManualInput.setText("")
    }

    companion object {

        const val EXTRA_SCAN_MODE = "scanactivity.inputmode"
        const val SCAN_MODE_MANUAL = 2
        const val SCAN_MODE_SCAN = 1
        const val SCAN_RESULT = "SCAN_RESULT"
        const val BARCODE_LENGTH = 22
        private const val TICKET_NUMBER_LENGTH = 10
    }

    init {
        FensadexApp.component.inject(this)
        // Injection has just run, so loyaltyModel is available for the registration check that
        // seeds the flag.
        loyaltyDialogDismissed = !loyaltyModel.isRegistered()
    }
}
