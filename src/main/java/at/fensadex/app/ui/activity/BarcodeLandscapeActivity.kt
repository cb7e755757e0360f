/*
 * A full-screen barcode page that hides the status bar and binds a PayOutBarcodeViewModel built
 * from the barcode and ticket id extras.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.binding.PageBinding
import at.fensadex.app.viewmodel.PayOutBarcodeViewModel

class BarcodeLandscapeActivity : LockableActivity() {

    lateinit var binding: PageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_barcode_landscape)

        // Assigning the value replaces any other system UI flags, leaving only fullscreen.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        val extras = intent.extras!!

        // Either extra is passed as null when absent; only a missing extras bundle throws, at the
        // line above.
        binding.viewModel = PayOutBarcodeViewModel(
            extras.getString("extra_barcode", null),
            extras.getString("extra_ticketId", null),
            false
        )

        setPresenter(binding.viewModel)
    }
}
