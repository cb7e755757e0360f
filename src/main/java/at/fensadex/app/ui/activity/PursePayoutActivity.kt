/*
 * Payout screen that binds a PursePayoutViewModel, registers it as presenter and limits the draw
 * amount input to the current balance. It subscribes to the view model's balanceCents before
 * calling loadBalance, so each balance that is emitted replaces the input filters of the amount
 * field.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.R.id as ViewIds
import at.fensadex.app.analytics.Screen
import at.fensadex.app.binding.ActivityPursePayoutBinding
import at.fensadex.app.util.ObservableBindings
import at.fensadex.app.util.filter.DecimalRangeInputFilter
import at.fensadex.app.util.filter.DigitsInputFilter
import at.fensadex.app.viewmodel.PursePayoutViewModel

class PursePayoutActivity : LockableActivity() {

    lateinit var binding: ActivityPursePayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingModel.trackScreen(Screen.PursePayoutScreen())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purse_payout)
        binding.viewModel = PursePayoutViewModel()
        setPresenter(binding.viewModel)

        //Subscribe to balance change in order to set a new filter for the maximum amount
        binding.viewModel.apply {
            ObservableBindings.observeField(balanceCents)
                    .subscribe({
                        val inputDrawAmount: EditText = findViewById<EditText>(ViewIds.inputDrawAmount)!!

                        // Cents become the upper bound in currency units, so a balance of 12345
                        // cents allows amounts from 0.0 to 123.45.
                        val range = DecimalRangeInputFilter(0.0, it.toDouble() / 100.0)
                        // Both filters are set together and replace any filters the field already
                        // had; errors from the subscription are only printed.
                        val digits = DigitsInputFilter(6, 2)
                        inputDrawAmount.filters = arrayOf(range, digits)
                    }) { it.printStackTrace() }
            loadBalance()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.pursepayout_barcode_navbar_title)
    }
}
