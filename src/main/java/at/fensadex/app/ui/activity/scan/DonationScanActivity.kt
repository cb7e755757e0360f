/*
 * Handles voucher donations from a barcode scan screen. A scanned or typed code of exactly 20
 * characters goes to the platform service's spendVoucherDonation, and on success the app
 * deep-links to the purse. Camera results and the manual field both reach handleScanResult. The
 * manual path strips spaces and passes forceScanner = true, which lets it through even while a
 * dialog is showing. Requests run on ioScheduler, results return on mainScheduler, and each
 * subscription is held in disposables until onDestroy.
 */
package at.fensadex.app.ui.activity.scan

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.PursePayinDonationScreen
import at.fensadex.app.binding.ButtonFieldBinding
import at.fensadex.app.util.BlockTextWatcher
import at.fensadex.app.util.DeepLinkRouter

import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformSpendVoucherDonationResponse

import javax.inject.Inject

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class DonationScanActivity : BarcodeScanActivity() {

    @Inject
    lateinit var mainScheduler: Scheduler

    @Inject
    lateinit var ioScheduler: Scheduler

    private val disposables = CompositeDisposable()

    init {
        // Injection runs in the constructor, so both schedulers are set before onCreate or any
        // scan callback can use them.
        FensadexApp.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker().trackScreen(PursePayinDonationScreen())
    }

    override fun onDestroy() {
        // Clearing disposes any donation request still in flight, so its success or error callback
        // cannot touch the destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun handleScanResult(
        resultCandidate: String,
        manual: Boolean,
        forceScanner: Boolean
    ): Boolean {
        return handleResultUsual(resultCandidate, manual, forceScanner)
    }

    private fun handleResultUsual(resultCandidate: String, manual: Boolean, forceScanner: Boolean): Boolean {
        Timber.d("resultCandidate $resultCandidate")
        // While a dialog is up, only forced calls pass: camera results are dropped, but manual
        // submits are not.
        if (isDialogShowing && !forceScanner) {
            Timber.d("postResult returns fail while lock is on")
            return false
        }

        // Any other length, including empty input, falls through to the scan help; a 19-character
        // code, for example, returns false.
        if (resultCandidate.length == 20) {
            // Scanning is paused before the request so that repeated detections of the same code
            // do not send it again; onScanError resumes it.
            pauseScanning()
            Timber.d("scanned barcode=$resultCandidate")
            disposables.add(
                platformService().spendVoucherDonation(resultCandidate)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe({
                        onScanSuccess(it)
                    }, {
                        onScanError(it)
                    })
            )
            return true
        }
        showScanHelp()
        return false
    }

    override fun isManualInputEnabled(): Boolean = true
    override fun getTitleText(): String = getString(R.string.donation_scanner_navbar_title)
    override fun getScanText(): String = getString(R.string.donation_scanner_label_disclamer)
    override fun getScanButtonText(): String = getString(R.string.caption_scan)
    override fun getManualInputText(): String =
        getString(R.string.donation_scanner_label_disclamer)

    override fun setupManualInput(container: ViewGroup) {
        val binding = DataBindingUtil.inflate<ButtonFieldBinding>(
            LayoutInflater.from(this),
            R.layout.view_donation_scan_manual_input,
            container,
            true
        )

        // The watcher keeps the submit button disabled until the field holds 20 characters once
        // spaces are removed.
        binding.editText.addTextChangedListener(DonationManualInputWatcher(binding, binding.editText))
        binding.button.setOnClickListener { onManualSubmit(binding, it) }
    }

    private fun onManualSubmit(binding: ButtonFieldBinding, v: View) {
        val result = handleScanResult(
            binding.editText.text.toString().replace(" ", ""),
            true, true
        )
        // A false result means the code was rejected before any request was made; a failed request
        // is reported later by onScanError instead.
        if (!result) Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
    }

    private class DonationManualInputWatcher(
        val binding: ButtonFieldBinding,
        text: EditText
    ) : BlockTextWatcher(text, 4, 20, " ") {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)

            // Spaces are stripped before counting, so "1234 5678 9012 3456 7890" enables the
            // button, while 19 digits leave it disabled.
            binding.button.isEnabled = binding.editText.text.toString().replace(" ", "").length == 20
        }
    }

    private fun onScanSuccess(responseVoucher: PlatformSpendVoucherDonationResponse?) {
        openUri(Uri.parse(DeepLinkRouter.BaseLinks.purseLink))
    }

    private fun onScanError(it: Throwable) {
        it.printStackTrace()
        // The dialog's callback resumes scanning, which undoes the pause made in
        // handleResultUsual.
        showErrorDialog(it.message, { resumeScanning() })
    }
}
