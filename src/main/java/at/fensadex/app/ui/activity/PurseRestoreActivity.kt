/*
 * Purse restore screen where the user types a recovery code or scans it. onCreate tracks the
 * screen, binds a ManualInputViewModel as presenter, and prepares the code field with an input
 * mask and an upper-case filter. The second button starts a ZXing scan that uses
 * PurseRestoreScanActivity as its capture screen.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import android.text.InputFilter
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen
import at.fensadex.app.binding.InputActionBinding
import at.fensadex.app.ui.activity.scan.PurseRestoreScanActivity
import at.fensadex.app.viewmodel.ManualInputViewModel
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.google.zxing.integration.android.IntentIntegrator

class PurseRestoreActivity : LockableActivity() {

    lateinit var binding: InputActionBinding

    private fun setupSecureCodeInput() {
        // The mask splits the code into five groups of five alphanumeric characters joined by
        // hyphens, for example ABCDE-FGHIJ-KLMNO-PQRST-UVWXY.
        val formatWatcher = MaskedTextChangedListener("[_____]-[_____]-[_____]-[_____]-[_____]", binding.inputField)
        binding.inputField.addTextChangedListener(formatWatcher)
        // Assigning this array replaces any existing filters and makes typed letters capitals,
        // matching the upper-case form of the code.
        binding.inputField.filters = arrayOf(InputFilter.AllCaps())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingModel.trackScreen(Screen.RecoveryOverviewScreen())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purse_restore)
        binding.viewModel = ManualInputViewModel()
        setupSecureCodeInput()
        setPresenter(binding.viewModel)

        binding.secondButton.setOnClickListener {
            startScan()
        }
    }

    private fun startScan() {
        val integrator = IntentIntegrator(this)
        // Only CODE_128 barcodes are scanned, and the scanner beeps on a successful read.
        integrator.setDesiredBarcodeFormats(IntentIntegrator.CODE_128)
        integrator.setBeepEnabled(true)
        integrator.setCaptureActivity(PurseRestoreScanActivity::class.java)
        integrator.initiateScan()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.purse_restore_navbar_title)
    }
}
