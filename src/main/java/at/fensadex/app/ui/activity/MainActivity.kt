/*
 * Hosts the app's bottom-navigation shell and routes incoming deep links to tabs or other screens.
 * Every tab change goes through showFragmentForMenuItem. It builds a fresh fragment and merges the
 * activity extras, pending arguments and the fragment's own arguments into it. It then swaps the
 * fragment into fragmentContainer with a slide chosen by tab order. Deep links arrive through
 * handleIntentData, event-bus UriEvents and results for request code 119, and handleDeepLink
 * dispatches on the URI host. It parks data in pendingDeepLinkUri, pendingFragmentArgs or
 * selectedTicketSaveTab, where the next tab build consumes and resets it; StartupPresenter
 * supplies loyalty, purse and lock state.
 */
package at.fensadex.app.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.binding.ActivityMainBinding
import at.fensadex.app.callback2.RefreshView
import at.fensadex.app.entity.FirebaseAppConfig
import at.fensadex.app.event.EmptyEvent
import at.fensadex.app.event.EventBusHelper
import at.fensadex.app.event.StringEvent
import at.fensadex.app.event.TextEvent
import at.fensadex.app.event.UriEvent
import at.fensadex.app.presenter.StartupPresenter
import at.fensadex.app.ui.activity.scan.ScratchTicketScanActivity
import at.fensadex.app.ui.fragment.GamesListFragment
import at.fensadex.app.ui.fragment.HomeFragment
import at.fensadex.app.ui.fragment.PurseFragment
import at.fensadex.app.ui.fragment.SettingsFragment
import at.fensadex.app.ui.fragment.TicketOverviewFragment
import at.fensadex.app.ui.fragment.TicketStoreFragment
import at.fensadex.app.ui.activity.betslip.EuroSystemTipOverviewActivity
import at.fensadex.app.ui.activity.betslip.LottoSystemTipOverviewActivity
import at.fensadex.app.ui.fragment.BetslipFragment
import at.fensadex.app.util.AppLockTimer
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.InstallationId
import at.fensadex.app.util.LoyaltyNavigator
import at.fensadex.app.util.SnackbarHelper
import com.google.zxing.integration.android.IntentIntegrator
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.kobakei.ratethisapp.RateThisApp
import java.io.File
import timber.log.Timber
import javax.inject.Inject

/**
 * The main Activity
 */
class MainActivity : LockableActivity(), RefreshView {

    /**
     * Injected in onCreate before attachView, so it must not be touched before that call; answers
     * every loyalty, purse and lock query made here.
     */
    @Inject
    lateinit var presenter3: StartupPresenter

    /**
     * Inflated in onCreate; setupNavigation, selectNavigationItem and the snackbar all read it, so
     * none of them may run earlier.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * The fragment last put in fragmentContainer; the freebetslip branch and onBackPressed inspect
     * it, and a new instance replaces it on each tab switch.
     */
    private var currentFragment: Fragment? = null

    /**
     * Last tab shown; used both to skip reselecting the same tab and to pick the slide direction,
     * and clearing it forces the next selection to rebuild its fragment.
     */
    private var selectedMenuItem: MenuItem? = null

    /**
     * Pending intent URI
     */
    private var pendingDeepLinkUri: Uri? = null

    /**
     * Pending fragment arguments
     */
    private var pendingFragmentArgs: Bundle? = null

    /**
     * SnackBar
     */
    private lateinit var snackbarHelper: SnackbarHelper

    /**
     * Pending ticket save location
     */
    private var selectedTicketSaveTab: Int = 0

    /**
     * Control the animation transition
     */
    private var animateTransition = true

    /**
     * Does nothing when loyalty is unavailable. An active member gets LoyaltyActivity with the
     * target stacked on top; otherwise registration opens, and the target follows only when
     * forceOpen is true. For example, loyalty-info passes true and loyalty-profil passes false.
     */
    private fun openLoyaltyThen(intent: Intent, forceOpen: Boolean) {
        if (!presenter3.isLoyaltyAvailable()) {
            return
        }

        if (presenter3.isLoyaltyActive()) {
            startActivity(Intent(this, LoyaltyActivity::class.java))
            startActivity(intent)
        } else {
            // show registration screen
            startActivity(Intent(this, LoyaltyRegistrationActivity::class.java))
            if (forceOpen) {
                startActivity(intent)
            }
        }
    }

    /**
     * Lets a deep link rebuild the current tab, because showFragmentForMenuItem ignores a
     * selection equal to selectedMenuItem.
     */
    private fun clearSelectedMenuItem() {
        this.selectedMenuItem = null
    }

    /**
     * A loyalty confirmation link is checked before the generic filter, and it only applies while
     * the member is not active yet. Any URI that DeepLinkRouter does not accept is dropped. After
     * that, the host picks the branch.
     */
    private fun handleDeepLink(intentData: Uri?) {
        if (presenter3.isLoyaltyAvailable()) {
            if (intentData != null && intentData.toString().contains("loyalty-confirm")) {
                if (!presenter3.isLoyaltyActive()) {
                    val registrationIntent = Intent(this, LoyaltyRegistrationActivity::class.java)
                    registrationIntent.putExtra("confirmUrl", intentData.toString())
                    startActivity(registrationIntent)
                    return
                }
            }
        }

        // Everything below needs a non-null URI that the router recognises; other links end here
        // without clearing the intent data.
        if (intentData == null || !DeepLinkRouter.isGlueckDeepLink(intentData)) {
            return
        }

        // The host names the target screen; for example, a link whose host is "games" and whose
        // first path segment is "03" lands in the games branch.
        val deepLinkDestination = intentData.host
        if (deepLinkDestination != null) {
            // Branches that fill this local intent get it launched once at the end with request
            // code 119, so the started screen can hand back a deep link. Branches that call
            // startActivity themselves return nothing here.
            var intent: Intent? = null
            // handle barcode scan deep link
            var needsPermission = false

            // Hosts not listed fall through every branch, and then only the intent data is
            // cleared.
            when (deepLinkDestination) {
                "create" -> {
                    // A missing path segment or type parameter throws inside this block, and the
                    // catch falls back to the plain CreateTipActivity.
                    try {
                        val mainGame = intentData.pathSegments[0]
                        // Example: type=Normal on Lotto builds the betslip intent with
                        // betslipAction 0, and Spielerisch gives 3, both compared
                        // case-insensitively. System matches only with exact case and switches the
                        // target to an overview screen with no action extra.
                        val mode = intentData.getQueryParameter("type")
                        // the betslip intent replaces the activity intent
                        this.intent = GameUtils.createBetslipIntent(
                            this,
                            mainGame,
                            mode!!
                        )
                        // A new system betslip takes its system from the systems overview first,
                        // as CreateTipActivity opens it.
                        if (mode == "System" && mainGame == "Lotto") {
                            this.intent = Intent(this, LottoSystemTipOverviewActivity::class.java)
                        } else if (mode == "System" && mainGame == "EuroMillionen") {
                            this.intent = Intent(this, EuroSystemTipOverviewActivity::class.java)
                        }

                        // this.intent is the activity's own intent here. showFragmentForMenuItem
                        // later copies intent.extras into fragment arguments, so betslipId and
                        // betslipAction also reach later tab fragments.
                        this.intent?.let {
                            it.putExtra("betslipId", -1)
                            when {
                                mode.equals("Spielerisch", true) -> it.putExtra("betslipAction", 3)
                                mode.equals("Normal", true) -> it.putExtra("betslipAction", 0)
                            }

                            startActivity(it)
                        }
                    } catch (e: Exception) {
                        // The stack trace is printed and the fallback screen opens, so a malformed
                        // create link never leaves the user without a screen.
                        e.printStackTrace()
                        startActivity(Intent(this, CreateTipActivity::class.java))
                    }
                }
                "home" -> selectNavigationItem(R.id.menu_home, false)
                "support" -> {
                    intent = Intent(this, JsonPageActivity::class.java)
                    intent.putExtra("jsonPageIdentifier", "support")
                }
                "freebetslip" -> {
                    // pass link to the open tip depot screen, select own lottery screen otherwise
                    val depot = (currentFragment as? TicketStoreFragment)?.childFragmentManager
                        ?.findFragmentById(R.id.fragmentContainer) as? BetslipFragment
                    // The link goes straight to a BetslipFragment only when the ticket-store tab
                    // is showing one in its child container.
                    if (depot != null) {
                        depot.openFreeSlip(intentData)
                    } else {
                        // Otherwise showFragmentForMenuItem picks this URI up and passes it to
                        // TicketStoreFragment.createWithBetslip, then clears it.
                        pendingDeepLinkUri = intentData
                        selectNavigationItem(R.id.menu_my_lottery, false)
                    }
                }
                "promotion" -> {
                    // Without a uuid parameter nothing happens; with one, the config is read once
                    // and not observed further.
                    val promotionUUID = intentData.getQueryParameter("uuid")
                    promotionUUID?.let { uuid ->
                        configReference.addListenerForSingleValueEvent(object : ValueEventListener {
                            override fun onDataChange(dataSnapshot: DataSnapshot) {
                                // The promotion list is searched for the uuid; when none matches,
                                // no screen opens.
                                val promotion = promotionHandler.getPromotionByUuid(
                                    dataSnapshot.getValue(FirebaseAppConfig::class.java)!!.promotions!!,
                                    uuid
                                )
                                promotion?.let {
                                    this@MainActivity.openPromotionScreen(it)
                                }
                            }

                            override fun onCancelled(databaseError: DatabaseError) {
                                // A cancelled read is only logged, so the link has no visible
                                // effect.
                                databaseError.toException().printStackTrace()
                            }
                        })
                    }
                }
                "games" -> {
                    // With no path segment the games tab opens; otherwise the two-digit code is
                    // mapped to a game name through the table below.
                    val gameString = intentData.pathSegments.firstOrNull()
                    if (gameString == null) {
                        selectNavigationItem(R.id.menu_games, false)
                    } else {
                        var gameCategory: String = ""
                        when (gameString) {
                            "01" -> gameCategory = "Lotto"
                            "02" -> gameCategory = "Joker"
                            "03" -> gameCategory = "EuroMillionen"
                            "04" -> gameCategory = "Toto"
                            "05" -> gameCategory = "ToiToiToi"
                            "06" -> gameCategory = "Bingo"
                            "07" -> gameCategory = "Zahlenlotto"
                            "08" -> gameCategory = "Rubbellos"
                            "09" -> gameCategory = "Brieflos"
                            "10" -> gameCategory = "Klassenlotterie"
                            "11" -> gameCategory = "LottoPlus"
                            "12" -> gameCategory = "ÖsterreichBonus"
                            "13" -> gameCategory = "LuckyDay"
                            "14" -> gameCategory = "TopTipp"
                        }
                        // The two scratch-ticket names open the product categories screen.
                        // Klassenlotterie opens a web page, and every other name, including a code
                        // missing from the table, goes to GameDetailActivity.
                        if (gameCategory.equals("Rubbellos", true)
                            || gameCategory.equals("Brieflos", true)
                        ) {
                            intent = Intent(this, ProductCategoriesActivity::class.java)
                            intent.putExtra("input.product.name", gameCategory)
                        } else if (gameCategory.equals("Klassenlotterie", true)) {
                            intent = Intent(this, WebActivity::class.java)
                            intent.putExtra("win2day.webgameactivity.title", gameCategory)
                            intent.putExtra(
                                "win2day.webgameactivity.extra_url",
                                "https://app.gaming.example/html/v1/klassenlotterie"
                            )
                        } else {
                            intent = Intent(this, GameDetailActivity::class.java)
                            intent.putExtra("at.fensadex.app.GAME", gameCategory)
                        }
                    }
                }
                "messages" -> intent =
                    Intent(this, MessagesActivity::class.java)
                "mylottery" -> {
                    //Clear the selected item to trigger a render change
                    selectedMenuItem = null
                    // The action parameter reaches TicketOverviewFragment through
                    // pendingFragmentArgs, which the next tab build merges in and then clears.
                    if (intentData.getQueryParameter("action") != null) {
                        val ticketAction = intentData.getQueryParameter("action")
                        pendingFragmentArgs = Bundle()
                        pendingFragmentArgs?.let {
                            it.putString(TicketOverviewFragment.ArgumentKeys.ACTION_KEY, ticketAction)
                        }
                    }
                    selectNavigationItem(R.id.menu_my_lottery, false)
                }
                "purse" -> {
                    // Clearing the selection makes the purse tab rebuild even when it is already
                    // showing.
                    clearSelectedMenuItem()
                    selectNavigationItem(R.id.menu_purse, false)
                }
                "createscreen" -> startActivity(
                    Intent(
                        this,
                        CreateTipActivity::class.java
                    )
                )
                "ticket" -> {
                    // The my-lottery tab is selected first, so the details screen opens over it
                    // and returning lands on that tab.
                    val ticketId = intentData.pathSegments[0]
                    //present ticket details
                    selectNavigationItem(R.id.menu_my_lottery, false)
                    val ticketIntent = Intent(this, TicketDetailsActivity::class.java)
                    ticketIntent.putExtra("ticketId", ticketId)
                    startActivity(ticketIntent)
                }
                "abos" -> {
                    // The purse tab is selected under the subscriptions overview, so back
                    // navigation returns to it.
                    selectNavigationItem(R.id.menu_purse, false)
                    startActivity(Intent(this, AbosOverviewActivity::class.java))
                }
                "loyalty-info" -> {
                    val loyaltyInfoIntent = Intent(this, WebActivity::class.java)
                    loyaltyInfoIntent.putExtra(
                        "win2day.webgameactivity.extra_url",
                        "https://app.gaming.example" + configModel.appVersion
                    )
                    loyaltyInfoIntent.putExtra(
                        "win2day.webgameactivity.title",
                        getString(R.string.loyalty_info_label_navbar_title)
                    )

                    // The info page also opens for a member who is not registered yet, on top of
                    // the registration screen.
                    openLoyaltyThen(loyaltyInfoIntent, true)
                }
                "loyalty-profil" -> {
                    // The profile page is skipped for a member who is not registered yet; only
                    // registration opens then.
                    openLoyaltyThen(Intent(this, LoyaltyProfileActivity::class.java), false)
                }
                "loyalty" -> {
                    if (presenter3.isLoyaltyAvailable()) {
                        // The presenter's loyalty status decides which screen class
                        // LoyaltyNavigator returns.
                        val navigateTo = LoyaltyNavigator.getActivityClass(
                            presenter3.getLoyaltyStatus()
                        )
                        startActivity(Intent(this, navigateTo))
                    }
                }
                "settings" -> selectNavigationItem(R.id.menu_more, false)
                "mydepot" -> {
                    clearSelectedMenuItem()
                    // The value 1 travels to the ticket store as selectedTicketSaveTab and is
                    // reset to 0 right after that tab is built.
                    selectedTicketSaveTab = 1
                    selectNavigationItem(R.id.menu_my_lottery, false)
                }
                "scanticket",
                "secondchance" -> needsPermission = true
                "quick" -> if (intentData.getQueryParameter("gametype") != null) {
                    // The gametype value is passed through unchanged as the super-quick game key.
                    val superQuickIntent = Intent(this, PlayBetslipVmActivity::class.java)
                    superQuickIntent.putExtra(
                        PlayBetslipVmActivity.IntentExtras.superQuickGameKey,
                        intentData.getQueryParameter("gametype")
                    )
                    startActivity(superQuickIntent)
                } else {
                    Timber.d("Missing GameType on quick CTA")
                }
                "createabo" -> {
                    selectNavigationItem(R.id.menu_purse, false)
                    val gameScreenIntent = Intent(this, CreateTipActivity::class.java)
                    // The extra is the string "true", not a boolean, so the receiving screen must
                    // read it as a string.
                    gameScreenIntent.putExtra("createAboTicket", "true")
                    startActivity(gameScreenIntent)
                }
                "jsonpage" -> {
                    // The first path segment names the page, and the optional replacementParams
                    // value is forwarded as-is.
                    val jsonPage = intentData.pathSegments[0]
                    val replaceParams = intentData.getQueryParameter("replacementParams")
                    intent = Intent(this, JsonPageActivity::class.java)
                    intent.putExtra("jsonPagePath", jsonPage)
                    if (replaceParams != null) {
                        intent.putExtra("replaceParams", replaceParams)
                    }
                }
                "pursetutorial" -> {
                    openUrl(DeepLinkRouter.ScreenLinks.onboardingLink)
                }
                "externalbrowser" -> {
                    val url = intentData.getQueryParameter("url")
                    url?.let {
                        // Only http and https targets reach the browser; any other scheme, or a
                        // missing url parameter, is ignored.
                        val browserUri = Uri.parse(it)
                        val scheme = browserUri.scheme
                        if (scheme.equals("http", true) || scheme.equals("https", true)) {
                            val browserIntent = Intent(Intent.ACTION_VIEW, browserUri)
                            startActivity(browserIntent)
                        }
                    }

                }
                "budget" -> {
                    intent = Intent(this, PlayerProtectionActivity::class.java)
                    intent.putExtra("jsonPageIdentifier", "myBudget")
                }
                "receivingoffices" -> startActivity(
                    Intent(
                        this@MainActivity,
                        StoreFinderActivity::class.java
                    )
                )
                "enablepurse" -> {
                    // This is the one deep link that switches tabs with the slide animation.
                    selectNavigationItem(R.id.menu_purse, true)
                }
                "eeurobon" -> {
                    val eurobonIntent = Intent(this, PurseEurobonManualInputActivity::class.java)
                    startActivity(eurobonIntent)
                }
            }

            // Both scan hosts expect a path such as scan/ticket, scan/scratchcard or
            // scan/freeScratchTicket, and other first segments do nothing. The scratch variants
            // forward the raw query string as the redirect URL and differ only in the free flag.
            if (needsPermission) {
                if (intentData.pathSegments[0].equals("scan", true)) {
                    if (intentData.pathSegments[1].equals("ticket", true)) {
                        startTicketScan()
                    } else if (intentData.pathSegments[1].equals("scratchcard", true)) {
                        startScratchTicketScan(intentData.query, false)
                    } else if (intentData.pathSegments[1].equals("freeScratchTicket", true)) {
                        startScratchTicketScan(intentData.query, true)
                    }
                }
            }

            // Request code 119 routes the result back to onActivityResult, where result code 123
            // carries the next deep link.
            if (intent != null) {
                startActivityForResult(intent, 119)
            }

            // remove intent data
            this.intent.data = null
        }
    }

    /**
     * Setting selectedItemId runs the listener from setupNavigation, which reads animateTransition
     * and resets it to true, so the flag affects only this one switch.
     */
    private fun selectNavigationItem(menuItem: Int, animate: Boolean) {
        animateTransition = animate
        binding.bottomNavigation.selectedItemId = menuItem
    }

    /**
     * The listener returns true so the bottom bar marks the tapped item as selected.
     */
    private fun setupNavigation() {
        // the five tabs: home, games, my lottery, purse, more
        binding.bottomNavigation.inflateMenu(R.menu.menu_bottom_navigation)
        // set navigation listener
        binding.bottomNavigation.setOnNavigationItemSelectedListener { menuItem ->
            showFragmentForMenuItem(menuItem)
            true
        }

        // The first selection always builds HomeFragment without animation, since selectedMenuItem
        // is still null. Home must stay first because snackbarHelper is assigned after this call
        // in onCreate, and the my-lottery branch reads it.
        binding.bottomNavigation.selectedItemId = R.id.menu_home
    }

    /**
     * The dialog cannot be dismissed: cancelling finishes the activity, and the positive button
     * starts PIN setup with request code 118.
     */
    private fun showSetUpPinDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.dialog_label_set_up_pin_title)
        builder.setMessage(R.string.dialog_label_set_up_pin_description)
        builder.setPositiveButton(R.string.dialog_label_set_up_pin_button) { dialog, which ->
            val intent = Intent(this, PasscodeChangeActivity::class.java)
            intent.putExtra("fragment.lock.mode", "SetUpPasscode")
            // If that screen returns RESULT_CANCELED, onActivityResult shows this dialog again, so
            // the user keeps looping until a PIN is set or the activity is left.
            startActivityForResult(intent, 118)
        }
        builder.setNegativeButton(R.string.general_cancel) { dialog, which -> finish() }
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Starts the ZXing scanner with the app's own capture screen, reading only CODE_93 barcodes
     * and beeping on a hit. It passes the redirect URL and the free-ticket flag as extras.
     */
    private fun startScratchTicketScan(redirectUrl: String?, isFree: Boolean) {
        val integrator = IntentIntegrator(this)
        integrator.setDesiredBarcodeFormats(IntentIntegrator.CODE_93)
        integrator.setBeepEnabled(true)
        integrator.setCaptureActivity(ScratchTicketScanActivity::class.java)
        integrator.addExtra("extra.redirectUrl", redirectUrl)
        integrator.addExtra("extra.freeScratchTicket", isFree)
        integrator.initiateScan()
    }

    /**
     * The guard compares item ids, so selecting the same tab twice keeps the existing fragment
     * unless selectedMenuItem was cleared first.
     */
    private fun showFragmentForMenuItem(item: MenuItem) {
        val args = Bundle()
        // don't reselect same item
        if (selectedMenuItem != null && selectedMenuItem!!.itemId == item.itemId) {
            return
        }
        when (item.itemId) {
            R.id.menu_home -> currentFragment = HomeFragment()
            R.id.menu_games -> currentFragment = GamesListFragment()
            R.id.menu_purse -> {
                // When the presenter reports this state, the onboarding screen opens above the
                // tab, while the purse fragment is still installed underneath.
                val purse = presenter3.isPurseDataLoaded()
                if (purse) {
                    val intent = Intent(this@MainActivity, PurseOnboardingActivity::class.java)
                    startActivity(intent)
                }
                currentFragment = PurseFragment()
            }
            R.id.menu_my_lottery -> {
                if (pendingDeepLinkUri == null) {
                    currentFragment = TicketStoreFragment.create()
                } else {
                    currentFragment =
                        TicketStoreFragment.createWithBetslip(
                            pendingDeepLinkUri!!
                        )
                    pendingDeepLinkUri = null
                }
                // The save tab is copied into the arguments and reset to 0, so a mydepot link
                // affects only this one build of the tab.
                args.putInt("selectedTicketSaveTab", selectedTicketSaveTab)
                selectedTicketSaveTab = 0
                // When offline the tab still loads, but a no-connection snackbar shows and the
                // keyboard is hidden.
                if (!AppUtils.isNetworkConnected(this@MainActivity)) {
                    val noConnectionMessage =
                        resources.getString(R.string.snackbar_error_no_connection)
                    SnackbarHelper.showMessage(noConnectionMessage, snackbarHelper)
                    AppUtils.hideKeyboard(this@MainActivity)
                }
            }
            R.id.menu_more -> currentFragment = SettingsFragment()
        }

        // add extras from activity intent
        if (intent.extras != null) {
            // Later putAll calls overwrite equal keys. Pending arguments therefore beat activity
            // extras, and the fragment's own arguments beat both.
            args.putAll(intent.extras!!)
        }
        // add pending args
        if (pendingFragmentArgs != null) {
            args.putAll(pendingFragmentArgs!!)
            pendingFragmentArgs = null
        }
        // add existing fragment arguments
        if (currentFragment!!.arguments != null) {
            args.putAll(currentFragment!!.arguments!!)
        }
        // The merged bundle replaces the arguments, and fragment arguments must be set before the
        // transaction below attaches the fragment.
        currentFragment!!.arguments = args

        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()

        // animate when sliding new fragment in from left or right
        if (animateTransition) {
            // Slide direction follows menu order: moving from home (first) to purse slides in from
            // the right, and going back slides in from the left. With no previous item nothing
            // animates.
            if (selectedMenuItem != null) {
                if (selectedMenuItem!!.order < item.order) {
                    transaction.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left, R.anim.slide_out_right, R.anim.slide_in_right
                    )
                } else {
                    transaction.setCustomAnimations(
                        R.anim.slide_in_left, R.anim.slide_out_right,
                        R.anim.slide_out_left, R.anim.slide_in_right
                    )
                }
            }
        }
        // reset flag
        animateTransition = true

        // replace drops the previous tab fragment; nothing is added to the back stack, so back
        // never returns to a prior tab.
        transaction.replace(R.id.fragmentContainer, currentFragment!!)
        transaction.commit()
        // save selected menu item
        selectedMenuItem = item
    }

    /**
     * A null URI is ignored; anything else goes through the same routing as links from events and
     * results.
     */
    override fun handleIntentData(intentData: Uri?) {
        if (intentData != null) {
            Timber.d("Received Intent!")
            handleDeepLink(intentData)
        }
    }

    /**
     * Opens a package file for installation
     *
     * @param file file to open
     */
    override fun shareFile(file: File) {
        // From Android N on, file URIs cannot be shared with other apps, so a FileProvider content
        // URI with a read grant is used. The authority must match the provider declared for the
        // app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val intent = Intent(Intent.ACTION_VIEW)
            val intentUri = FileProvider.getUriForFile(
                this, "at.fensadex.app.fileprovider", file
            )
            intent.setDataAndType(intentUri, "application/vnd.android.package-archive")
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            val intentUri = Uri.fromFile(file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(intentUri, "application/vnd.android.package-archive")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * A refresh request from the presenter is answered by opening the restore-code reminder
     * screen.
     */
    override fun refreshContent() {
        startActivity(Intent(this, PurseRestoreCodeReminderActivity::class.java))
    }

    /** Loading and errors of [RefreshView] go to the progress view and the error snackbar. */
    override fun setLoading(isLoading: Boolean) = setRefreshing(isLoading)

    /**
     * A throwable without a message produces no error display.
     */
    override fun onError2(t: Throwable) {
        t.message?.let { onError(it) }
    }

    /**
     * Request 118 is the PIN setup started by showSetUpPinDialog, and 119 is the screen launched
     * by handleDeepLink.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // show set up pin dialog again if set up pin screen was closed without setting pin
        if (requestCode == 118 && resultCode == Activity.RESULT_CANCELED) {
            showSetUpPinDialog()
        }
        if (requestCode == 119) {
            if (resultCode == 123) {
                // handle the deep link returned by the started screen
                if (data != null && data.data != null) {
                    handleDeepLink(data.data)
                }
            } else if (resultCode == 125) {
                // Result 125 opens the create-screen link as a view intent rather than calling
                // handleDeepLink directly.
                val registerIntent = Intent(Intent.ACTION_VIEW)
                registerIntent.data = Uri.parse(DeepLinkRouter.BaseLinks.createScreenLink)
                startActivity(registerIntent)
            }
        }
        if (requestCode == 124) {
            // Request 124 records a stop time with AppLockTimer.
            AppLockTimer.recordStop(this)
            try {
                Timber.d("---------------------")
                Timber.d("---------------------")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        // HomeFragment gets the first chance at back; a true return means it consumed the press
        // and the activity stays open.
        if (currentFragment is HomeFragment) {
            if ((currentFragment as HomeFragment).handleBackPress()) {
                return
            }
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inject dependencies
        FensadexApp.component.inject(this)

        // set up view binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // The app-wide flag records that this screen has started at least once.
        FensadexApp.mainActivityStarted = true
        presenter3.attachView(this)
        setupNavigation()
        // RateThisApp counts this launch and shows its rating dialog only once its own conditions
        // are met.
        RateThisApp.onStart(this)
        RateThisApp.showRateDialogIfNeeded(this)
        snackbarHelper = SnackbarHelper(binding.container)

        // Runs after navigation is set up, so the PIN prompt appears over the home tab.
        if (presenter3.isLockEnabledForPurse()) {
            // request setup pin if required
            showSetUpPinDialog()
        }
    }

    /**
     * Posted messages are shown only while the activity is registered, between onStart and onStop.
     */
    fun onEvent(event: StringEvent) {
        val message = event.text
        SnackbarHelper.showMessage(message, snackbarHelper)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so every onEvent handler here runs
        // only while the activity is started.
        EventBusHelper.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusHelper.unregister(this)
    }

    /**
     * A URI arriving by event takes the same path as an incoming intent link.
     */
    fun onEvent(event: UriEvent?) {
        event?.let {
            handleDeepLink(event.uri)
        }
    }

    /**
     * Regenerates the installation id, logs the old and new values, then closes the activity.
     */
    fun onEvent(event: EmptyEvent) {
        Timber.d(
            "InstallationToken old: %s",
            InstallationId.getInstallationId(this)
        )
        InstallationId.regenerateInstallationId(this)
        Timber.d(
            "InstallationToken new: %s",
            InstallationId.getInstallationId(this)
        )
        finish()
    }

    /**
     * Scanned text is treated as a ticket id and opens the details screen with input mode 1 under
     * request code 121.
     */
    fun onEvent(event: TextEvent?) {
        event?.let {
            val text = event.text
            val intent = Intent(this, TicketDetailsActivity::class.java)
            intent.putExtra("scanactivity.inputmode", 1)
            intent.putExtra("ticketId", text)
            startActivityForResult(intent, 121)
        }
    }

}
