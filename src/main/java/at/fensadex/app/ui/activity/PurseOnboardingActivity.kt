/*
 * Purse tutorial that pages through slides in a ViewPager and then hands off to activation. A
 * HomeListViewModel is bound and registered as presenter, a TicketPagerAdapter supplies the pages,
 * and a page indicator follows the pager. Each change to page 0, 1 or 2 is reported as a tutorial
 * screen view. The single button advances one page until the last one, where it logs the finished
 * tutorial, opens PurseActivationPagerActivity and closes itself.
 */
package at.fensadex.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import at.fensadex.app.R
import at.fensadex.app.analytics.AnalyticsEvent
import at.fensadex.app.analytics.Screen
import at.fensadex.app.adapter.TicketPagerAdapter
import at.fensadex.app.binding.PurseActivationBinding3
import at.fensadex.app.viewmodel.HomeListViewModel

class PurseOnboardingActivity : LockableActivity() {

	private lateinit var binding: PurseActivationBinding3
	private lateinit var pagerAdapter: TicketPagerAdapter

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// A successful result for request 667 closes the tutorial, a failed one shows a general
		// error, and other request codes are ignored.
		if (requestCode == 667) {
			if (resultCode == Activity.RESULT_OK) {
				finish()
			} else {
				showMessageId(R.string.general_error)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_purse_onboarding)
		binding.viewModel = HomeListViewModel()
		setPresenter(binding.viewModel)
		pagerAdapter = TicketPagerAdapter()
		binding.viewPager.adapter = pagerAdapter
		binding.indicator.setViewPager(binding.viewPager)
		// The first page is tracked here because onPageSelected does not fire for the page shown
		// at start.
		trackingModel.trackScreen(Screen.PurseTutorial1Screen())
		binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrolled(i: Int, v: Float, i1: Int) {
			}

			override fun onPageSelected(i: Int) {
				when (i) {
					0 -> trackingModel.trackScreen(Screen.PurseTutorial1Screen())
					1 -> trackingModel.trackScreen(Screen.PurseTutorial2Screen())
					2 -> trackingModel.trackScreen(Screen.PurseTutorial3Screen())
					else -> {

					}
				}
			}

			override fun onPageScrollStateChanged(i: Int) {
			}

		})
		binding.activatePurseButton.setOnClickListener {
			// With three pages, for example, taps on pages 0 and 1 advance and a tap on page 2
			// ends the tutorial.
			if (binding.viewPager.currentItem != pagerAdapter.count - 1) {
				binding.viewPager.currentItem = binding.viewPager.currentItem + 1
			} else {
				trackingModel.trackEvent(AnalyticsEvent.TutorialFinished())
				startActivity(Intent(this@PurseOnboardingActivity, PurseActivationPagerActivity::class.java))
				finish()
			}
		}
	}

	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.title = getString(R.string.purse)
	}

}
