package at.fensadex.app.ui.activity

import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.analytics.LoyaltyChooseInitialRewardScreen
import at.fensadex.app.databinding.ActivityLoyaltyRewardSelectionBinding
import at.fensadex.app.viewmodel.LoyaltyRewardSelectionViewModel

class LoyaltyRewardSelectionActivity : InfoMenuActivity() {
    private lateinit var binding: ActivityLoyaltyRewardSelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty_reward_selection)
        // The view model must be on the binding before setPresenter, which reads it from there.
        binding.viewModel = LoyaltyRewardSelectionViewModel()
        setPresenter(binding.viewModel)
        getTrackingModel().updateScreen(LoyaltyChooseInitialRewardScreen())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_loyalty_info, menu)
        // Returning true shows the loyalty info menu that was just inflated.
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.r(true)
        supportActionBar?.y(getString(R.string.general_loyalty))
    }
}
