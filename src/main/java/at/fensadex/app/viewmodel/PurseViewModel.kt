/*
 * Drives the purse screen. On creation it asks whether a recovery is pending, stores that as
 * purseActive and its inverse, then loads purse info together with abos. When both arrive, a list
 * of child view models (balance plus action buttons) replaces children. A server error message
 * shows as a snackbar instead. Button listeners route through actor to deep links when tapped.
 * loadPurse can be called again; disposables2 holds only its latest subscription and is itself
 * owned by disposables.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen
import at.fensadex.app.listener.RefreshListener
import at.fensadex.app.model.SettingsModel
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.model2.TicketService
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.getBigWins
import at.fensadex.app.util.getErrorMessageDescription
import at.fensadex.app.util.getHighWins
import at.fensadex.app.util.isLimitNotReached
import com.peldelio.lotterysupportlibrary.common.AboInfo
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPurseInfoResponse
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class PurseViewModel : CompositeViewModel() {

    @Inject
    lateinit var mainScheduler: Scheduler
    @Inject
    lateinit var ioScheduler: Scheduler
    @Inject
    lateinit var purseModel: PurseAboService
    @Inject
    lateinit var resourceModel: StringResolver
    @Inject
    lateinit var ticketModel: SettingsModel
    @Inject
    lateinit var aboModel: TicketService
    @Inject
    lateinit var trackingModel: EventListener


    /**
     * A Boolean ObservableField that starts true. It is cleared when a purse load succeeds or
     * fails, but is also set from isAboActive during init.
     */
    val loadingState = ObservableField(true)
    /**
     * Holds the isRecoveryPending result and selects the target in openPurseScreen. It stays false
     * until that result arrives.
     */
    private val purseActive = ObservableBoolean()
    val purseInactive = ObservableBoolean(false)

    /**
     * Separate container so loadPurse can cancel only its own earlier load without touching other
     * subscriptions.
     */
    private val disposables2 = CompositeDisposable()

    init {
        FensadexApp.component.inject(this)
        // Nesting it in disposables means disposing the view model also disposes any running purse
        // load.
        disposables.add(disposables2)

        disposables.add(purseModel
                .isRecoveryPending()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                    purseActive.set(it)
                    purseInactive.set(!it)

                    // load purse
                    loadPurse()

                    if(purseInactive.get()) {
                        trackingModel.trackScreen(Screen.PurseActivationOverlayScreen())
                    }
                }, { it.printStackTrace() }))


        // These are set synchronously during init, while the callbacks above set purseInactive and
        // loadingState again when their results arrive.
        loadingState.set(purseModel.isAboActive())
        purseInactive.set(!purseModel.isAboActive())

    }

    /**
     * If the response carries an error description, children keep whatever list they had before.
     */
    private fun renderPurse(purseInfoResponse: PlatformPurseInfoResponse, abosResponse: List<AboInfo>?) {
        val csError = purseInfoResponse.messages?.getErrorMessageDescription()

        if (csError != null) {
            actor?.showErrorSnackbar(csError)
        } else {
            children.set(buildPurseItems(purseInfoResponse, abosResponse))
        }
    }

    /**
     * Items come in a fixed order: balance, pay-in, tip, abo button, big wins, high wins, history.
     * With no abos and no wins that gives 5 items; with abos and both win kinds it gives 7, where
     * the abo slot is "my abos" instead of "create abo".
     */
    private fun buildPurseItems(
            purseInfo: PlatformPurseInfoResponse,
            abos: List<AboInfo>?): List<BaseViewModel> {
        val items: MutableList<BaseViewModel> = mutableListOf()

        run {
            val balanceItem = PurseBalanceViewModel()
            // Missing purse and donation amounts fall back to 0.
            val totalBalance = purseInfo.purseAmount ?: 0L
            balanceItem.updateBalance(cash = totalBalance, credit = purseInfo.donationAmount
                    ?: 0)
            items.add(balanceItem)
        }

        run {
            val payInButton = ToggleButtonViewModel(true,
                    R.drawable.barcode_red,
                    R.drawable.barcode_gray,
                    R.string.purse_button_payin_payout,
                    R.color.black,
                    R.color.gray)
            payInButton.setElevation(10f)
            payInButton.setListener(object : RefreshListener {
                override fun onRefresh() {
                    // isPurseEnabled is checked at tap time, not when the list is built.
                    // isPayInAllowed is passed as the string "true" or "false" derived from the
                    // purse limits.
                    if (purseModel.isPurseEnabled()) {
                        actor?.openDeepLink(DeepLinkRouter.ScreenLinks.payOptionsLink, mapOf("isPayInAllowed" to purseInfo.isLimitNotReached().toString()))
                    } else {
                        actor?.openUrl(DeepLinkRouter.ScreenLinks.purseRestoreCodeReminderLink)
                    }
                }
            })
            items.add(payInButton)
        }

        run {
            val settingsButton = ToggleButtonViewModel(true,
                    R.drawable.purse_circle_red,
                    R.drawable.purse_circle_red,
                    R.string.purse_button_create_tip,
                    R.color.black,
                    R.color.gray)
            settingsButton.setListener(object : RefreshListener {
                override fun onRefresh() {
                    actor?.openUrl(DeepLinkRouter.ScreenLinks.createTipLink)
                }
            })
            items.add(settingsButton)
        }

        // A null or empty abo list yields the create-abo button instead. Both variants take their
        // enabled state from isAboActive at build time.
        if (!abos.isNullOrEmpty()) {
            val aboListButton = ToggleButtonViewModel(purseModel.isAboActive(),
                    R.drawable.abo_activate,
                    R.drawable.abo_activate_disabled,
                    R.string.purse_button_my_abos,
                    R.color.black,
                    R.color.gray)

            aboListButton.setListener(object : RefreshListener {
                override fun onRefresh() {
                    actor?.openUrl(DeepLinkRouter.ScreenLinks.manageAbosLink)
                }
            })
            items.add(aboListButton)
        } else {
            val createAboButton = ToggleButtonViewModel(
                    enabledButton = purseModel.isAboActive(),
                    imgIdEnabled = R.drawable.abo_activate,
                    imgIdDisabled = R.drawable.abo_activate_disabled,
                    textMainId = R.string.purse_button_create_abo,
                    txtColorIdEnabled = R.color.black,
                    txtColorIdDisabled = R.color.gray)
            createAboButton.setListener(object : RefreshListener {
                override fun onRefresh() {
                    // Reuses the tip-creation link, with the createAboTicket flag set to "true".
                    actor?.openDeepLink(DeepLinkRouter.ScreenLinks.createTipLink,
                            mapOf("createAboTicket" to "true"))
                }
            })
            items.add(createAboButton)
        }

        // The win list is captured by the listener and serialized to JSON only when tapped; a null
        // serialization is sent as an empty string.
        val bigWins = purseInfo.getBigWins()
        if (!bigWins.isNullOrEmpty()) {
            val bigWinButton = ToggleButtonViewModel(true,
                    R.drawable.big_win,
                    R.drawable.big_win,
                    R.string.purse_button_big_win,
                    R.color.black,
                    R.color.gray)
            bigWinButton.setListener(object : RefreshListener {
                override fun onRefresh() {
                    actor?.openDeepLink(DeepLinkRouter.ScreenLinks.winningsOverviewLink, mapOf("purseWinnings" to AppUtils.toJson(bigWins).orEmpty(), "winType" to "BIG"))
                }
            })
            items.add(bigWinButton)
        }

        val highWins = purseInfo.getHighWins()
        if (!highWins.isNullOrEmpty()) {
            val highWinButton = ToggleButtonViewModel(true,
                    R.drawable.high_win,
                    R.drawable.checkout_disabled,
                    R.string.purse_button_high_win,
                    R.color.black,
                    R.color.gray)

            highWinButton.setListener(object : RefreshListener {
                override fun onRefresh() {
                    actor?.openDeepLink(DeepLinkRouter.ScreenLinks.winningsOverviewLink, mapOf("purseWinnings" to AppUtils.toJson(highWins).orEmpty(), "winType" to "HIGH"))
                }
            })
            items.add(highWinButton)
        }

        run {
            // The history button is enabled only while an abo is active, like the abo buttons.
            val historyButton = ToggleButtonViewModel(purseModel.isAboActive(),
                    R.drawable.history,
                    R.drawable.history_disabled,
                    R.string.purse_button_history,
                    R.color.black,
                    R.color.gray)

            historyButton.setListener(object : RefreshListener {
                override fun onRefresh() {
                    actor?.openUrl(DeepLinkRouter.ScreenLinks.historyLink)
                }
            })
            items.add(historyButton)
        }

        return items
    }

    /**
     * Clearing first cancels any load still running. combineLatest emits only after both sources
     * have emitted, then again whenever either emits, so each later emission rebuilds the list.
     */
    fun loadPurse() {
        disposables2.clear()
        disposables2.add(Observable.combineLatest(
                purseModel
                        .loadPurseInfo(listOf("PURSE_AMOUNT",
                                "WINS_LOTTERY",
                                "LIMITS")
                        ),
                purseModel.loadAbos(), { purseInfo: PlatformPurseInfoResponse, abos: List<AboInfo> -> Pair(purseInfo, abos) }
        )
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                        {
                            // Loading is cleared before rendering, so it also ends when the
                            // response carries an error message.
                            loadingState.set(false)

                            renderPurse(purseInfoResponse = it.first, abosResponse = it.second)
                        },
                        {
                            // On failure a generic message is shown and the current children stay
                            // as they were.
                            it.printStackTrace()
                            actor?.showMessageId(R.string.general_error)
                            loadingState.set(false)
                        }))
    }

    /**
     * Passes the conditions page address and a localized title as extras to the web view deep
     * link.
     */
    fun openPlayConditions() {
        actor?.openDeepLink(DeepLinkRouter.ScreenLinks.webViewLink,
                mapOf("win2day.webgameactivity.extra_url" to "https://app.example/html/v1/purse/conditions"
                        , "win2day.webgameactivity.title" to resourceModel.getString(R.string.play_conditions)))
    }

    fun openPurseScreen() {
        // A pending recovery leads to the recovery QR code screen. Otherwise, including before the
        // check has answered, it leads to the restore conditions.
        if (purseActive.get()) {
            actor?.openUrl(DeepLinkRouter.ScreenLinks.recoverPurseQrCodeLink)
        } else {
            actor?.openUrl(DeepLinkRouter.ScreenLinks.restoreConditionsLink)
        }
    }
}
