/*
 * Shows a recovery one-time code screen. It logs the screen view, inflates the layout through data
 * binding, binds a new AdHocRecoveryCodeModel and hands that model to setPresenter, and its action
 * button moves on to PurseRestoreConditionsActivity.
 */
package at.fensadex.app.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.RecoveryShowOneTimeCodeScreen
import at.fensadex.app.binding.TicketBindingBase
import at.fensadex.app.viewmodel.AdHocRecoveryCodeModel

class PurseRestoreQrCodeActivity : LockableActivity() {
    lateinit var binding: TicketBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingModel.trackScreen(RecoveryShowOneTimeCodeScreen())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purse_restore_qr_code)
        binding.viewModel = AdHocRecoveryCodeModel()

        // Called after the model is bound, so setPresenter gets the same instance the layout uses.
        setPresenter(binding.viewModel)

        binding.btnAction.setOnClickListener {
            // finish is not called, so this screen stays on the back stack and Back returns to it.
            startActivity(Intent(this, PurseRestoreConditionsActivity::class.java))
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.purse_restore_qr_code_navbar_title))
    }
}
