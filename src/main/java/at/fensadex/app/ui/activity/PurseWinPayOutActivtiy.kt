/*
 * Shows the payout barcode for a winning. The barcode and winType extras build a PayoutViewModel,
 * the action button only closes the screen, and the title depends on whether winType is "HIGH".
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.binding.ActionButtonBinding
import at.fensadex.app.viewmodel.PayoutViewModel

class PurseWinPayOutActivtiy : LockableActivity() {
    lateinit var binding: ActionButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_win_pay_out_barcode)
        // Both extras are required. If either is missing, !! throws before the layout gets a
        // model.
        binding.viewModel = PayoutViewModel(intent.extras!!.getString("barcode")!!, intent.extras!!.getString("winType")!!, null)

        binding.actionButton.setOnClickListener {
            finish()
        }

        setPresenter(binding.viewModel)
        // The barcode's tap opens it in landscape through this screen.
        binding.viewModel!!.barcode.get()!!.setActor(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // winType is read again here. Any value other than exactly "HIGH", including null, gets
        // the big-win title.
        val type = intent.extras!!.getString("winType")
        supportActionBar?.setTitle(if (type == "HIGH") getString(R.string.purse_winning_high_win_navbar_title) else getString(R.string.purse_winning_big_win_navbar_title))
    }
}
