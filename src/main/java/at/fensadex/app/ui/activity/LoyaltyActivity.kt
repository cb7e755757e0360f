/*
 * The loyalty home screen binds a LoyaltyOverviewViewModel as both view model and presenter, shows
 * a banner pager, and refreshes the model on every resume. Tapping the left panel starts a ZXing
 * barcode scan in TicketScanActivity, and the profile menu item opens LoyaltyProfileActivity. The
 * title is built from two strings, with the first one in bold.
 */
package at.fensadex.app.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.adapter.BannerPagerAdapter
import at.fensadex.app.analytics.Screen
import at.fensadex.app.binding.IntroBinding
import at.fensadex.app.ui.activity.scan.TicketScanActivity
import at.fensadex.app.viewmodel.LoyaltyOverviewViewModel
import com.google.zxing.integration.android.IntentIntegrator

class LoyaltyActivity : ToolbarActivity() {
    private lateinit var binding: IntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty)
        binding.viewModel = LoyaltyOverviewViewModel()
        setPresenter(binding.viewModel)
        binding.pager.adapter = BannerPagerAdapter()
        binding.indicator.setViewPager(binding.pager)

        binding.leftPanel.setOnClickListener {
            val integrator = IntentIntegrator(this)
            // The scanner accepts only ITF barcodes.
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ITF)
            integrator.setBeepEnabled(true)
            integrator.setCaptureActivity(TicketScanActivity::class.java)
            integrator.initiateScan()
        }

        val titleStrFirst = getString(R.string.loyalty_label_loyalty_info1)
        val titleStr = SpannableStringBuilder("$titleStrFirst ${getString(R.string.loyalty_label_loyalty_info2)}")
        // Bolds the first string inside the combined title. The builder starts with that string,
        // so indexOf returns 0: for the first string "Earn" and the second "points", the span
        // covers indices 0 to 4 of "Earn points".
        titleStr.setSpan(StyleSpan(Typeface.BOLD), titleStr.indexOf(titleStrFirst), titleStr.indexOf(titleStrFirst) + titleStrFirst.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.title.text = titleStr

        trackingModel.trackScreen(Screen.LoyaltyHomeScreen())
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.general_loyalty)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_loyalty, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only menu_profile is handled here; every other item, including Up, goes to the
        // superclass.
        return when (item.itemId) {
            R.id.menu_profile -> {
                startActivity(Intent(this, LoyaltyProfileActivity::class.java))
                true
            }
            else             -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the data is reloaded
        // when returning from the profile or scanner screens.
        binding.viewModel?.refresh()
    }

}
