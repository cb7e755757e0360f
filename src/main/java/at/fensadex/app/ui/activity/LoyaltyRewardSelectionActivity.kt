/*
 * Shows the screen for choosing an initial loyalty reward. onCreate binds the layout to a new
 * LoyaltyViewModel2, registers it as presenter and records a screen view. The activity also
 * inflates the loyalty info menu and, once created, sets the up arrow and the general loyalty
 * title.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.LoyaltyChooseInitialRewardScreen
import at.fensadex.app.binding.ButtonBinding
import at.fensadex.app.viewmodel.LoyaltyViewModel2

class LoyaltyRewardSelectionActivity : ToolbarActivity() {
    private lateinit var binding: ButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty_reward_selection)
        binding.viewModel = LoyaltyViewModel2()
        setPresenter(binding.viewModel)
        trackingModel.trackScreen(LoyaltyChooseInitialRewardScreen())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_loyalty_info, menu)
        // Returning true makes the menu show.
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.general_loyalty))
    }
}
