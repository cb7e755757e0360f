/*
 * Shows the loyalty profile screen. onCreate binds the layout, attaches a new LoyaltyViewModel as
 * both the binding's view model and the presenter, and records a screen view; onPostCreate later
 * configures the action bar.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.LoyaltyProfileScreen
import at.fensadex.app.binding.ActionButtonBinding3
import at.fensadex.app.viewmodel.LoyaltyViewModel

class LoyaltyProfileActivity : ToolbarActivity() {
    private lateinit var binding: ActionButtonBinding3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty_profile)
        binding.viewModel = LoyaltyViewModel()
        setPresenter(binding.viewModel)
        trackingModel.trackScreen(LoyaltyProfileScreen())
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate has set the layout, so the toolbar's action bar is available here.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.loyalty_profile_label_navbar_title))
    }
}
