/*
 * Screen listing the requirements for restoring a purse. A DashboardViewModel is registered as
 * presenter and bound to the layout, and its dashboard is reloaded on every resume. The title text
 * holds an HTML-formatted condition and, when tapped, opens PasscodeChangeActivity in
 * SetUpPasscode mode.
 */
package at.fensadex.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen
import at.fensadex.app.binding.PurseBinding
import at.fensadex.app.viewmodel.DashboardViewModel

class PurseRestoreConditionsActivity : LockableActivity() {

    private lateinit var binding: PurseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingModel.trackScreen(Screen.RecoveryConditionsScreen())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purse_restore_conditions)
        // Html.fromHtml renders the markup in the string resource as styled text instead of
        // showing the tags.
        binding.titleText.text = Html.fromHtml(getString(R.string.purse_recover_requirements_label_condition_3))
        binding.titleText.setOnClickListener {
            val intent = Intent(this, PasscodeChangeActivity::class.java)
            intent.putExtra("fragment.lock.mode", "SetUpPasscode")
            startActivity(intent)
        }
        setPresenter(DashboardViewModel())
        binding.viewModel = getPresenter() as DashboardViewModel
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.purse_restore_requirements_navbar_title)
    }

    override fun onResume() {
        // Reloading on each resume refreshes the data after returning from the passcode setup
        // opened by the title text.
        super.onResume()
        (getPresenter() as DashboardViewModel).loadDashboard()
    }

}
