/*
 * Shows the loyalty screen for an inactive registration: a banner pager with its circle indicator,
 * plus a web view that loads the URL supplied by a LoyaltyDeclineViewModel. That view model is
 * also the bound model and the presenter. The screen is tracked on creation, the toolbar is set up
 * in onPostCreate, and the loyalty info menu is inflated.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.adapter.BannerPagerAdapter
import at.fensadex.app.analytics.Screen
import at.fensadex.app.binding.SwipeBinding
import at.fensadex.app.viewmodel.LoyaltyDeclineViewModel

class LoyaltyActivationActivity : ToolbarActivity() {
    private lateinit var binding: SwipeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty_activation)
        val vm = LoyaltyDeclineViewModel()
        binding.model = vm
        setPresenter(binding.model)
        binding.swipePager.adapter = BannerPagerAdapter()
        binding.circleIndicator.setViewPager(binding.swipePager)

        binding.webView.settings.apply {
            // JavaScript and DOM storage are enabled before loadUrl, so the page loads with both
            // available.
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        binding.webView.loadUrl(vm.getWebUrl())

        trackingModel.trackScreen(Screen.LoyaltyRegistrationInactiveScreen())
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.general_loyalty)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_loyalty_info, menu)
        return true
    }

}
