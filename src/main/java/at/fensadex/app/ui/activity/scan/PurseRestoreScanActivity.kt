/*
 * Restores a purse from a one-time code: scanned and typed codes both go to
 * RestorePurseViewModel.restoreWithCode. The view model reports back through a ScanStateListener,
 * which toggles the refresh indicator or resumes the scanner. setupManualInput must run before any
 * scan result arrives, because handleScanResult reads the binding's model.
 */
package at.fensadex.app.ui.activity.scan

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.binding.InputBinding
import at.fensadex.app.analytics.Screen
import at.fensadex.app.viewmodel.RestorePurseViewModel
import com.redmadrobot.inputmask.MaskedTextChangedListener
import timber.log.Timber

class PurseRestoreScanActivity : BarcodeScanActivity() {

    private lateinit var manualInputBinding: InputBinding

    override fun getTitleText(): String = getString(R.string.purse_restore_scanner_navbar_title)
    override fun getScanText(): String = getString(R.string.purse_restore_scanner_label_scan_hint)
    override fun getScanButtonText(): String = getString(R.string.purse_restore_scanner_button_scan_qr_code)
    override fun getManualInputText(): String = getString(R.string.purse_restore_scanner_label_manual_input_hint)

    override fun handleScanResult(resultCandidate: String, isBarcode: Boolean, isManual: Boolean): Boolean {
        Timber.d("resultCandidate $resultCandidate")

        // While a dialog is shown, camera results are dropped and false is returned; manual
        // entries still go through.
        if (isDialogShowing && !isManual) {
            Timber.d("postResult returns fail while lock is on")
            return false
        }
        // No length or format check happens here, so every accepted candidate goes to the view
        // model as it is.
        manualInputBinding.model!!.restoreWithCode(resultCandidate)
        return true
    }

    override fun onScannerShown() {
        trackingModel.trackScreen(Screen.RecoveryScanOneTimeCodeScreen())
    }

    override fun onManualInputShown() {
        trackingModel.trackScreen(Screen.RecoveryEnterOneTimeCodeScreen())
    }

    override fun setupManualInput(container: ViewGroup) {
        manualInputBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_purse_restore_manual_input, container, true)
        manualInputBinding.model = RestorePurseViewModel(object : ScanStateListener {
            override fun setScanActive(active: Boolean) {
                setRefreshing(active)
            }

            override fun onScanReset() {
                resumeScanning()
            }
        })
        setPresenter(manualInputBinding.model)
        // formats the one-time code as four groups of five characters
        val maskListener = MaskedTextChangedListener("[_____]-[_____]-[_____]-[_____]", manualInputBinding.editText)
        manualInputBinding.editText.addTextChangedListener(maskListener)
        // Assigning the array replaces any filters already on the field; AllCaps upper-cases each
        // character as it is entered.
        manualInputBinding.editText.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
    }

    init {
        // Dependencies are injected when the object is constructed, before onCreate runs.
        FensadexApp.component.inject(this)
    }
}
