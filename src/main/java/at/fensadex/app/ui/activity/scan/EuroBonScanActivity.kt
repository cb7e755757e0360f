/*
 * Pays a 16-character EuroBon code into the purse, taken either from a camera scanner or from a
 * manual input field. onCreate picks the scanner implementation and registers the activity as its
 * listener. Decoded codes are moved to the UI thread and fed to handleScanResult, and manual
 * entries reach the same method with their spaces removed. A valid code starts startEurobonPayIn
 * on ioScheduler and shows the refreshing indicator; a response shows a snackbar and opens the
 * purse two seconds later, while an error shows a dialog. Pending requests are held in disposables
 * and cleared in onDestroy.
 */
package at.fensadex.app.ui.activity.scan

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.PursePayinEurobonScreen
import at.fensadex.app.binding.ManualInputBaseBinding
import at.fensadex.app.util.BlockTextWatcher
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.ServiceAvailability
import at.fensadex.app.util.getInfoMessageDescription
import at.fensadex.app.util.scanner.CameraScanner
import at.fensadex.app.util.scanner.HmsScanner
import at.fensadex.app.util.scanner.ScanHost

import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEurobonPursePayInResponse

import javax.inject.Inject

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class EuroBonScanActivity : CameraScanActivity(), ScanHost.ScanListener {

    @Inject
    lateinit var mainScheduler: Scheduler

    @Inject
    lateinit var ioScheduler: Scheduler

    private val disposables = CompositeDisposable()

    init {
        // Injection happens at construction, before onCreate, so the schedulers are ready for the
        // first scan.
        FensadexApp.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker().trackScreen(PursePayinEurobonScreen())

        // HmsScanner is used only when isHuaweiOnlyAvailable reports true for this context;
        // otherwise CameraScanner is used. In both cases the activity is the listener, so results
        // come back through onCodeScanned.
        val scanner =
            if (ServiceAvailability.isHuaweiOnlyAvailable(this)) HmsScanner(this).apply {
                setListener(this@EuroBonScanActivity)
            } else CameraScanner(this).apply { setListener(this@EuroBonScanActivity) }
        setScanner(scanner)
    }

    override fun onDestroy() {
        // Disposing pending pay-in requests keeps their result callbacks from running on a
        // destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onCodeScanned(result: String) {
        // runOnUiThread makes sure postResult, and the views and dialogs it may touch, run on the
        // main thread whatever thread the scanner reports from.
        runOnUiThread { postResult(result) }
    }

    override fun isManualInputEnabled(): Boolean = true
    override fun getTitleText(): String = getString(R.string.euro_bon_scanner_navbar_title)
    override fun getScanText(): String = getString(R.string.euro_bon_scanner_label_disclamer)
    override fun getScanButtonText(): String = getString(R.string.euro_bon_scanner_button_scan)
    override fun getManualInputText(): String =
        getString(R.string.euro_bon_scanner_label_disclamer)

    override fun setupManualInput(container: ViewGroup) {
        val binding = DataBindingUtil.inflate<ManualInputBaseBinding>(
            LayoutInflater.from(this),
            R.layout.view_eurobon_scan_manual_input,
            container,
            true
        )

        binding.edtManualInput.addTextChangedListener(EuroBonManualInputWatcher(binding, binding.edtManualInput))
        binding.button.setOnClickListener { onManualSubmit(binding, it) }
    }

    private fun onManualSubmit(binding: ManualInputBaseBinding, v: View) {
        val result = handleScanResult(
            binding.edtManualInput.text.toString().replace(" ", ""),
            true, true
        )
        // A false result means the code failed the format check; a request that fails later is
        // reported by onScanError instead.
        if (!result) Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
    }


    private class EuroBonManualInputWatcher(
        val binding: ManualInputBaseBinding,
        text: EditText
    ) : BlockTextWatcher(text, 4, 16, " ") {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)

            // Spaces are removed before counting, so a field reading "1234 5678 9012 3456" enables
            // the button, while 15 digits leave it disabled.
            binding.button.isEnabled = binding.edtManualInput.text.toString().replace(" ", "").length == 16
        }
    }

    private fun postResult(result: String) {
        // Camera results pass forceScanner = false, so they are ignored while a dialog is showing.
        handleScanResult(result, false, false)
    }

    override fun handleScanResult(
        resultCandidate: String,
        manual: Boolean,
        forceScanner: Boolean
    ): Boolean {
        Timber.d("resultCandidate $resultCandidate")
        // Manual submits pass forceScanner = true and get through even with a dialog open.
        if (isDialogShowing && !forceScanner) {
            Timber.d("postResult returns fail while lock is on")
            return false
        }

        // The code must be exactly 16 long and contain no hyphen. "1234567890123456" is sent,
        // while "1234-5678-9012-3" is also 16 long but is rejected and shows the scan help.
        if (resultCandidate.length == 16 && !resultCandidate.contains("-")) {
            // The refreshing state is switched off again in both onPurseResponse and onScanError,
            // so one of them always ends the indicator for a started request.
            setRefreshing(true)
            Timber.d("scanned EuroBon code=$resultCandidate")

            disposables.add(
                platformService().startEurobonPayIn(resultCandidate)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe({
                        onPurseResponse(it)
                    }, {
                        onScanError(it)
                    })
            )
            return true
        }

        showScanHelp()
        return false
    }

    private fun onPurseResponse(response: PlatformEurobonPursePayInResponse) {
        setRefreshing(false)
        // If the messages yield no description, an empty string is passed to showSnackbar.
        showSnackbar(response.messages?.getInfoMessageDescription() ?: "")
        // The delay keeps the snackbar visible for two seconds before the purse deep link opens.
        // The Handler is created on the main thread because results are observed on mainScheduler.
        Handler().postDelayed({ openPurse() }, 2000)
    }

    private fun openPurse() {
        openUri(Uri.parse(DeepLinkRouter.BaseLinks.purseLink))
    }

    private fun onScanError(it: Throwable) {
        setRefreshing(false)
        it.printStackTrace()
        // Dismissing the dialog calls setDetected(false) on the current scanner; if getScanner()
        // returns null, nothing is reset.
        showErrorDialog(it.message, { getScanner()?.setDetected(false) })
    }
}
