/*
 * Pay-in detail screen that tracks its screen view, binds a PayInViewModel and starts the pay-in
 * from the action button. The options menu adds a store finder entry that opens
 * StoreFinderActivity. Every other menu item, including the up arrow, is passed to the base class.
 */
package at.fensadex.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen
import at.fensadex.app.binding.DetailBinding
import at.fensadex.app.viewmodel.PayInViewModel

class PursePayInActivity : LockableActivity() {

    lateinit var binding: DetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingModel.trackScreen(Screen.PursePayinAstScreen())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purse_pay_in)
        binding.viewModel = PayInViewModel()
        // The presenter is only looked up when the button is tapped, so registering it after this
        // listener still works.
        binding.actionButton.setOnClickListener {
            (getPresenter() as PayInViewModel).startPayIn()
        }
        setPresenter(binding.viewModel)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_payin, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the store finder tap as handled.
        return when (item.itemId) {
            R.id.btnStoreFinder -> {
                startActivity(Intent(this, StoreFinderActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.pursepayin_navbar_title)
    }
}
