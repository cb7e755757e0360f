/*
 * Builds the home screen: a banner pager, shortcut buttons for quick play, ticket scanning, tips,
 * messages and loyalty, plus a purse activation banner whose text comes from remote config. The
 * injected HomePresenter is attached in onCreateView and pushes state back through callbacks such
 * as showBanners, showLoading, hideLoading, setBannerCount and showUpdateDialog; it is detached in
 * onDestroy. Every onResume checks for app updates again and reapplies the loyalty button
 * visibility from the presenter. A connectivity receiver, registered along with the view and
 * removed in onDestroy, asks the presenter to retry the banners once a network is available.
 */
package at.fensadex.app.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.adapter.BannerPagerAdapter
import at.fensadex.app.analytics.AnalyticsEvent
import at.fensadex.app.analytics.Screen
import at.fensadex.app.callback2.BannerView
import at.fensadex.app.binding.PagerHomeBinding
import at.fensadex.app.entity.AppUpdateOptions
import at.fensadex.app.entity.bannerservice.Banner
import at.fensadex.app.listener.SelectionListener
import at.fensadex.app.model2.EventListener
import at.fensadex.app.presenter.BetslipPresenter
import at.fensadex.app.presenter.HomePresenter
import at.fensadex.app.ui.activity.CreateTipActivity
import at.fensadex.app.ui.activity.MessagesActivity
import at.fensadex.app.ui.activity.PlayBetslipVmActivity
import at.fensadex.app.ui.activity.scan.TicketScanActivity
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.LoyaltyNavigator
import at.fensadex.app.viewmodel.PurseInfoBarViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.zxing.integration.android.IntentIntegrator
import com.squareup.picasso.Picasso
import com.squareup.picasso.PicassoTools
import androidx.transition.TransitionManager
import javax.inject.Inject
import timber.log.Timber

/**
 * Start screen with banners and shortcut buttons.
 */
class HomeFragment : Fragment(), BannerView, SelectionListener {

    @Inject
    lateinit var presenter: HomePresenter

    @Inject
    lateinit var homeDialogPresenter: BetslipPresenter

    @Inject
    lateinit var trackingModel: EventListener

    /**
     * Starts false; while true, handleBackPress consumes the back press by opening the tip screen.
     */
    private var backPressEnabled: Boolean = false

    /** The UI binding object. */
    private lateinit var binding: PagerHomeBinding

    /** The banner pager adapter. */
    private var bannerAdapter = BannerPagerAdapter(this)

    /**
     * Runs on every connectivity change broadcast, but the refresh only retries banners when a
     * network is connected, so a disconnect event does nothing.
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshIfConnected()
        }
    }

    private fun openCreateTip() {
        startActivity(Intent(context, CreateTipActivity::class.java))
    }

    private fun getPurseBannerText(): String {
        val configText = FirebaseRemoteConfig.getInstance().getString("activatePurseBannerText")
        // An unset or empty remote config key yields an empty string, so the bundled label is
        // used; any non-empty configured text replaces it.
        return if (configText.isNullOrEmpty()) getString(R.string.pursewarning_label_activate) else configText
    }

    private fun openMessages() {
        // Clears the unread badge at once rather than waiting for the presenter's next count.
        setBannerCount(0)
        val intent = Intent(activity, MessagesActivity::class.java)
        // Launched through the activity with request code 119, so the result is delivered to the
        // activity rather than to this fragment.
        requireActivity().startActivityForResult(intent, 119)
    }

    private fun refreshIfConnected() {
        val context: Context = requireContext()
        if (AppUtils.isNetworkConnected(context)) {
            presenter.retryBannersIfFailed()
        }
    }

    /**
     * Hides the banner section.
     */
    private fun hideBannerSection() {
        // Animates the next layout change on the root, so the banner collapse below is animated
        // instead of jumping; the cast requires the root view to be a ConstraintLayout.
        TransitionManager.beginDelayedTransition(binding.root as ConstraintLayout)
        // Collapses the section by setting its height to zero and assigning the params object
        // back, which makes the view request a new layout.
        binding.bannerLayout.layoutParams =
            binding.bannerLayout.layoutParams.also { it.height = 0 }
    }

    private fun openProductCategories() {
        // The target activity is chosen by LoyaltyNavigator from the presenter's loyalty info.
        startActivity(
            Intent(context,
                LoyaltyNavigator.getActivityClass(presenter.loyaltyInfo)));
    }

    /**
     * Start the Euro Millionen activity.
     */
    private fun openEuroMillionen() {
        trackingModel.trackScreen(Screen.SuperquickEuromillionenScreen())

        val intent = Intent(context, PlayBetslipVmActivity::class.java)
        intent.putExtra(PlayBetslipVmActivity.IntentExtras.superQuickGameKey, "EuroMillionen")
        startActivity(intent)
    }

    /**
     * Start the Lotto activity.
     */
    private fun openLotto() {
        trackingModel.trackScreen(Screen.SuperquickLottoScreen())

        val intent = Intent(context, PlayBetslipVmActivity::class.java)
        intent.putExtra(PlayBetslipVmActivity.IntentExtras.superQuickGameKey, "Lotto")
        startActivity(intent)
    }

    /**
     * Start the ticket scanner.
     */
    private fun startTicketScan() {
        // Configures ZXing to read only ITF barcodes, beep on a hit and use TicketScanActivity as
        // the capture screen; because it is built with the activity, the scan result goes back to
        // the activity.
        val integrator = IntentIntegrator(activity)
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ITF)
        integrator.setBeepEnabled(true)
        integrator.setCaptureActivity(TicketScanActivity::class.java)
        integrator.initiateScan()
    }

    /**
     * Sets the badge count; hides the badge when the count is zero.
     *
     * @param count count to show
     */
    override fun setBannerCount(count: Int) {
        // Example: a count of 5 shows "5", while 0 or any negative count hides the badge.
        if (count > 0) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = count.toString()
        } else {
            binding.titleText.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // Runs on every resume, so a pending update can be offered again after returning here;
        // showUpdateDialog keeps the dialogs from stacking.
        presenter.checkAppUpdate()
        // Rereads the loyalty flags, so visibility reflects any change made while another screen
        // was in front.
        updateButtons()
    }


    override fun onStart() {
        super.onStart()
        presenter.onResume()

        (requireActivity().applicationContext as FensadexApp).trackScreen("Home")
    }

    override fun onStop() {
        super.onStop()
    }

    override fun showBanners(banners: List<Banner>) {
        Timber.d("Set Banners - Count: %s", banners.size)
        // The same adapter instance is reused; assigning it to the pager again and rebinding the
        // indicator lets both pick up the new banner list and page count.
        bannerAdapter.setBanners(banners)
        binding.pager.adapter = bannerAdapter
        binding.pageIndicator.setViewPager(binding.pager)
    }

    override fun showLoading() {
        // While banners load, the whole banner section is removed from the layout;
        // showPurseActivationBanner makes it visible again.
        binding.bannerLayout.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FensadexApp.component.inject(this)
        // Tracking through the injected model happens once per fragment creation, whereas onStart
        // reports "Home" to the app each time the fragment starts.
        trackingModel.trackScreen(Screen.HomeScreen())
    }

    fun handleBackPress(): Boolean {
        // Returns true only when it handled the press by opening the tip screen, and false
        // otherwise.
        return if (backPressEnabled) {
            openCreateTip()
            true
        } else {
            false
        }
    }

    override fun onSelectionChanged(product: String, position: String, isUnread: Boolean) {
        // Reports each banner selection to analytics as a HomeBanner event carrying the product,
        // position and unread flag.
        trackingModel.trackEvent(AnalyticsEvent.HomeBanner(product, position, isUnread))
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        // Attaching follows inflation because callbacks such as showBanners and setBannerCount
        // write to the binding.
        presenter.attachView(this)
        presenter.loadPlatformInfo()

        // The receiver registered here is removed in onDestroy.
        if (activity != null) {
            requireActivity().registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }

        //#region initialize buttons

        binding.sectionLayout.setOnClickListener { openEuroMillionen() }
        binding.detailLayout.setOnClickListener { openLotto() }
        binding.includedHeader.iconImage.setOnClickListener { hideBannerSection() }
        binding.includedHeader.titleText.setOnClickListener {
            // Sends the banner's currently displayed text, so analytics records whichever remote
            // config text the user saw.
            trackingModel.trackEvent(AnalyticsEvent.OnboardingBanner(binding.includedHeader.titleText.text.toString()))
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // Opens the purse deep link through an implicit ACTION_VIEW intent rather than a
                // fixed activity class.
                data = Uri.parse(DeepLinkRouter.BaseLinks.purseLink)
            }
            startActivity(intent)
        }
        binding.headerLayout.setOnClickListener { openCreateTip() }
        binding.summaryLayout.setOnClickListener { startTicketScan() }
        binding.contentLayout.setOnClickListener {
            // The loyalty card and the loyalty icon open the same screen but report different
            // events, so their clicks stay distinguishable.
            trackingModel.trackEvent(AnalyticsEvent.LoyaltyHomeButtonClicked)
            openProductCategories()
        }
        binding.iconImage.setOnClickListener {
            trackingModel.trackEvent(AnalyticsEvent.LoyaltyHomeBallClicked)
            openProductCategories()
        }
        binding.footerLayout.setOnClickListener { openMessages() }

        //#endregion

        //#region set static texts and visibility

        binding.includedHeader.titleText.text = getPurseBannerText()
        binding.footerText.visibility = View.GONE

        //#endregion

        return binding.root
    }

    override fun onError2(error: Throwable) {
    }

    override fun setLoading(loading: Boolean) {
    }

    override fun hideLoading() {
        binding.buttonLayout.visibility = View.VISIBLE
        // Each call binds a fresh PurseInfoBarViewModel to the included title bar as the button
        // row appears.
        binding.includedTitle.setViewModel(PurseInfoBarViewModel())
    }

    override fun onDestroy() {
        presenter.detachView(this)
        // Clears the cache of the shared Picasso instance, so images cached for other screens are
        // dropped as well.
        PicassoTools.clearCache(Picasso.get())

        if (activity != null) {
            try {
                // Android throws IllegalArgumentException when the receiver is not registered; it
                // is caught and ignored so destruction carries on.
                requireActivity().unregisterReceiver(connectivityReceiver)
            } catch (e: IllegalArgumentException) {
            }
        }

        onStopCleanup()
        super.onDestroy()
    }

    override fun showUpdateDialog(options: AppUpdateOptions) {
        val transaction = childFragmentManager.beginTransaction()
        // The tag check keeps repeated update checks from stacking a second dialog; adding to the
        // back stack lets back dismiss it.
        if (childFragmentManager.findFragmentByTag("dialog") == null) {
            transaction.addToBackStack(null)
            AppUpdateDialogFragment.Factory.create(options).show(transaction, "dialog")
        }
    }

    override fun showPurseActivationBanner() {
        // Shows the activate-purse banner and hides the purse info bar.
        binding.bannerLayout.visibility = View.VISIBLE
        // The activation banner and the button row are shown alternately; hideLoading makes the
        // button row visible again.
        binding.buttonLayout.visibility = View.GONE
        onStopCleanup()
    }

    private fun onStopCleanup() {
    }

    fun updateButtons() {
        // Each view is shown only while its presenter flag is true and is removed from the layout
        // otherwise.
        binding.contentLayout.visibility = if (presenter.showLoyaltyCard()) View.VISIBLE else View.GONE
        binding.iconImage.visibility = if (presenter.showLoyaltyBanner()) View.VISIBLE else View.GONE
    }
}
