/*
 * Purse history screen: records a screen view with the tracking model, inflates a list layout and
 * binds a new PurseHistoryViewModel. That view model is also registered as the presenter, so the
 * base activity works with the same instance. Once creation has finished, the action bar gets an
 * up button and the history title.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen
import at.fensadex.app.binding.RecyclerListBinding
import at.fensadex.app.viewmodel.PurseHistoryViewModel

class PurseHistoryActivity : LockableActivity() {

    lateinit var binding: RecyclerListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingModel.trackScreen(Screen.PurseHistoryScreen())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purse_history)
        binding.viewModel = PurseHistoryViewModel()
        setPresenter(binding.viewModel)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.purse_history_navbar_title)
    }

}
