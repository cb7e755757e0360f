/*
 * Shows a purse pay-in or pay-out barcode; the required extra_type picks which. onCreate builds a
 * PurchaseResultViewModel from the value, a matching description resource and the barcode.
 * onPostCreate reuses the stored type to choose the title.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.binding.BarcodeBinding
import at.fensadex.app.viewmodel.PurchaseResultViewModel

class BarcodeActivity : LockableActivity() {

    lateinit var binding: BarcodeBinding
    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_barcode)

        val extras = intent.extras!!
        // Force-unwrapped, so a missing extras bundle or a missing extra_type throws here.
        type = extras.getString("extra_type")!!

        // Only the exact value "in" selects pay-in; any other value, such as "out", falls through
        // to pay-out.
        if (type == "in") {
            binding.viewModel = PurchaseResultViewModel(
                extras.getString("extra_value", "0").toDouble(),
                R.string.pursepayin_barcode_label_barcode_desc,
                extras.getString("extra_barcode", ""))
        } else {
            binding.viewModel = PurchaseResultViewModel(
                extras.getString("extra_value", "0").toDouble(),
                R.string.pursepayout_barcode_label_barcode_desc,
                extras.getString("extra_barcode", ""))
        }

        setPresenter(binding.viewModel)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Uses the same "in" test as onCreate, so the title always matches the description shown.
        supportActionBar?.setTitle(getString(if (type == "in") R.string.pursepayin_navbar_title else R.string.pursepayout_navbar_title))
    }
}
