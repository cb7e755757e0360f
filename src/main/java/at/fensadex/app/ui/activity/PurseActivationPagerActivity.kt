/*
 * Walks the user through purse activation as a pager of fragments that can't be swiped: an
 * explanation page, a page that produces a recovery code, and a page that confirms it. Each page's
 * callback moves the pager forward, and the code from the second page is handed to the confirm
 * fragment before the jump. Page selection and leaving the screen are reported to trackingModel by
 * page position. A non-OK result for request code 667 also ends the flow.
 */
package at.fensadex.app.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import at.fensadex.app.R
import at.fensadex.app.analytics.AnalyticsEvent
import at.fensadex.app.analytics.Screen.PurseActivationConfirmRecoveryCodeScreen
import at.fensadex.app.analytics.Screen.PurseActivationGetRecoveryCodeScreen
import at.fensadex.app.analytics.Screen.PurseActivationInfosScreen
import at.fensadex.app.binding.ToolbarPagerBinding
import at.fensadex.app.ui.fragment.PasscodeExplanationFragment
import at.fensadex.app.ui.fragment.PurseRestoreCodeFragment
import at.fensadex.app.ui.fragment.PurseRestoreFragment
import at.fensadex.app.adapter.ListFragmentAdapter

class PurseActivationPagerActivity : LockableActivity() {

    private lateinit var binding: ToolbarPagerBinding
    private lateinit var adapter: ListFragmentAdapter
    private lateinit var pagerFragments: ArrayList<Fragment>

    private fun setupPager(mode: String) {
        pagerFragments = arrayListOf(
            PasscodeExplanationFragment.create {
                binding.viewPager.setCurrentItem(1, true)
            },
            PurseRestoreCodeFragment.create { code ->
                sendCodeToConfirmFragment(code)
                // pagerFragments.size is read when the callback runs, after any removal below, so
                // this lands on the last page: index 2 normally, index 1 in confirmRecoveryCode
                // mode.
                binding.viewPager.setCurrentItem(pagerFragments.size - 1, true)
            },
            PurseRestoreFragment.create(),
        )

        // Skip the explanation page when only the recovery code has to be confirmed
        if (mode == "confirmRecoveryCode") pagerFragments.removeAt(0)

        adapter = ListFragmentAdapter(supportFragmentManager, lifecycle, pagerFragments)
        binding.viewPager.adapter = adapter
        // Keeps one page on each side of the current one attached.
        binding.viewPager.offscreenPageLimit = 1
        binding.indicator.setViewPager(binding.viewPager)
        // disable page swiping by hand
        binding.viewPager.isUserInputEnabled = false

        // track pager activation steps
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions are indexes into the current list, so the screen reported for an index
                // depends on whether the explanation page was removed.
                when(position){
                    0 -> trackingModel.trackScreen(PurseActivationInfosScreen())
                    1 -> trackingModel.trackScreen(PurseActivationGetRecoveryCodeScreen())
                    2 -> trackingModel.trackScreen(PurseActivationConfirmRecoveryCodeScreen())
                }
            }
        })
    }

    private fun sendCodeToConfirmFragment(code: String) {
        // Finds the confirm fragment in the list by its type; if there is none, the code is not
        // passed on.
        pagerFragments.find { it is PurseRestoreFragment }?.let {
            val fragment = it as PurseRestoreFragment
            fragment.submitSecureCode(code)
        }
    }

    override fun finishScreen() {
        with(trackingModel) {
            // Records which step was open when the user left, before the base class handles the
            // exit.
            when (binding.viewPager.currentItem) {
                0 -> trackEvent(AnalyticsEvent.ExitPurseActivation("info_screen"))
                1 -> trackEvent(AnalyticsEvent.ExitPurseActivation("get_recovery_code"))
                2 -> trackEvent(AnalyticsEvent.ExitPurseActivation("confirm_recovery_code"))
            }
        }
        super.finishScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purse_activation_pager)

        // Get mode if user has to confirm the secure code
        val mode = intent.extras?.getString("mode", "purseActivation") ?: "purseActivation"

        setupPager(mode)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 667 with any result other than RESULT_OK counts as leaving at the PIN step
        // and closes the screen; the base handler still runs afterwards.
        if (requestCode == 667 && resultCode != RESULT_OK) {
            trackingModel.trackEvent(AnalyticsEvent.ExitPurseActivation("pin_code"))
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back never moves between pages; it always leaves through finishScreen, which logs the
        // step that was open.
        finishScreen()
    }
}
