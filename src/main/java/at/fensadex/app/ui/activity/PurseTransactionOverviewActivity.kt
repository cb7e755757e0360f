/*
 * Offers the purse pay-in options. onCreate reads the isPayInAllowed extra into a
 * PursePayInViewModel that it binds and hands to setPresenter. The second and third buttons each
 * start a barcode scan, one for donations and one for EuroBons. Both scans use the same
 * IntentIntegrator setup and differ only in their capture activity.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.PurseTransactionOverviewScreen
import at.fensadex.app.binding.ActionButtonsBinding
import at.fensadex.app.ui.activity.scan.DonationScanActivity
import at.fensadex.app.ui.activity.scan.EuroBonScanActivity
import at.fensadex.app.viewmodel.PursePayInViewModel
import com.google.zxing.integration.android.IntentIntegrator

class PurseTransactionOverviewActivity : LockableActivity() {
    lateinit var binding: ActionButtonsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingModel.trackScreen(PurseTransactionOverviewScreen())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purse_transaction_overview)
        // The flag arrives as a string extra. A missing key falls back to "true", and any text
        // other than "true" (case ignored) yields false. The first !! throws if the activity
        // starts with no extras at all.
        val isPayInAllowed = java.lang.Boolean.parseBoolean(intent.extras!!.getString("isPayInAllowed", "true")!!)
        binding.model = PursePayInViewModel(isPayInAllowed)

        binding.secondButton.setOnClickListener {
            startDonationScan()
        }
        binding.thirdButton.setOnClickListener {
            startEuroBonScan()
        }

        setPresenter(binding.model)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.purse_pay_options_navbar_title))
    }

    /**
     * Limited to ITF barcodes with a beep. The scan runs in DonationScanActivity, and its result
     * comes back to this activity as an activity result.
     */
    private fun startDonationScan() {
        val integrator = IntentIntegrator(this)
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ITF)
        integrator.setBeepEnabled(true)
        integrator.setCaptureActivity(DonationScanActivity::class.java)
        integrator.initiateScan()
    }

    /**
     * Same setup as startDonationScan, but the scan runs in EuroBonScanActivity.
     */
    private fun startEuroBonScan() {
        val integrator = IntentIntegrator(this)
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ITF)
        integrator.setBeepEnabled(true)
        integrator.setCaptureActivity(EuroBonScanActivity::class.java)
        integrator.initiateScan()
    }
}
