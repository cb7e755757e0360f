/*
 * Turns a lottery game choice into a payable barcode on screen and then plays the ticket, either
 * from the purse or at a store. There are three entry points: selectMainGame generates quick tips
 * from saved defaults, createLocalBetslipBarcode loads a stored betslip, and replayTicket asks the
 * backend to rebuild an earlier ticket. Each of them calls loadGameInfo and, on success, ends in
 * applyBarcodeInfo, which sets barcode, price and busy flags. The UI reads only the observable
 * fields below; subscriptions made in init re-run refreshDrawState whenever price or balance
 * change, and mirror purseSelected into the pay buttons and shared preferences. submitTicket
 * finally plays the ticket through the purse service and routes to the result screen.
 */
package at.fensadex.app.viewmodel

import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.model.BetslipService
import at.fensadex.app.model.GameDefaultsPrefs
import at.fensadex.app.model.GameListService
import at.fensadex.app.model.InitDataRepository
import at.fensadex.app.model.TicketRepository
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.GameInfoProvider
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.analytics.AnalyticsEvent
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.LoyaltyNavigator
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.ObservableBindings
import app.lottery.PriceCalculator
import at.fensadex.app.util.toEuromillionSystemBet
import at.fensadex.app.util.toLottoSystemBet
import at.fensadex.app.util.euroTipsToBets
import at.fensadex.app.util.lottoTipsToBets
import at.fensadex.app.util.getErrorMessageDescription
import at.fensadex.app.util.getErrorMessageKey
import at.fensadex.app.util.getTotalBalance
import at.fensadex.app.util.toYesNo
import at.fensadex.app.entity.DialogConfiguration
import at.fensadex.app.entity.GameInfo
import at.fensadex.app.entity.PurseBalance
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.entity.tipp2go.BarcodeGenerationParams
import at.fensadex.app.entity.tipp2go.Betslip
import at.fensadex.app.entity.tipp2go.EuromillionSystemBetslip
import at.fensadex.app.entity.tipp2go.ImmutableBetslip
import at.fensadex.app.entity.tipp2go.LottoSystemBetslip
import at.fensadex.app.entity.tipp2go.SystemBarcodeGenerationParams
import at.fensadex.app.entity.tipp2go.SystemBetSlipInfo
import at.fensadex.app.entity.tipp2go.SystemBetslip
import at.fensadex.app.exception.APIException
import at.fensadex.app.exception.IncorrectPriceException
import at.fensadex.app.listeners.MainViewListener
import at.fensadex.app.ui.activity.QuickTipSettingsActivity

import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.peldelio.lotterysupportlibrary.common.Tip
import com.peldelio.lotterysupportlibrary.platformservice.entities.DrawInfo
import com.peldelio.lotterysupportlibrary.platformservice.entities.Ticket
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketBet
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.AbstractPlatformLotteryInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreateBetslipResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformDeleteBetslipResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionSystemInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoSystemInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPlayTicketResponse

import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

import javax.inject.Inject
import javax.inject.Named

import org.joda.time.DateTime

import timber.log.Timber

import java.util.Locale

import app.lottery.LotteryTipGenerator

/**
 * View Model für Superquick Tipp um direkt einzahlschein
 * zu generieren ohne Auswahl.
 */
class SuperQuickViewModel : BaseViewModel(null) {
    /**
     * Built locally by loadGameInfo and null until an entry point ran; submitTicket and
     * openQuickTipSettings do nothing while it is null.
     */
    private var gameInfo: GameInfo? = null
    /**
     * Written only by replayTicket; a non-null value makes isReplay true, so submitTicket sends
     * this id instead of building a Ticket.
     */
    private var ticketIdForReplay: String? = null
    /**
     * Generated by loadQuickTips; submitTicket turns these into bets only when no stored betslip
     * is loaded.
     */
    private var lottoTips: List<LottoNormalTip>? = null
    private var euroTips: List<EuroNormalTip>? = null
    /**
     * Nullable on purpose: null drops the LottoPlus part from the hint text, is passed unchanged
     * into a Lotto quick Ticket, and loadQuickTips reads it as false.
     */
    private var lottoPlusEnabled: Boolean? = false
    private var drawCheckHandler: Handler? = null

    /**
     * Fields from here on are bound to the layout; all writes happen on the main scheduler through
     * the callbacks below.
     */
    val mainGameTypeLabel = ObservableField("")
    val purseBalanceLabel = ObservableField("")
    val purseBalanceText = ObservableField("")
    val hintText = ObservableField("")
    val priceLabel = ObservableField("")
    val gameTitle = ObservableField("")
    val gameDescription = ObservableField("")
    /**
     * Replaced by a new PayOutBarcodeViewModel on every applyBarcodeInfo call.
     */
    val betslipBarcode = ObservableField<PayOutBarcodeViewModel>()
    val barcodeDescription = ObservableField("")
    /**
     * Starts as a color resource id; applyGameInfo overwrites it with the value from
     * GameUtils.getGameColor.
     */
    val gameColor = ObservableInt(R.color.black)
    val gameImageRes = ObservableInt(0)
    /**
     * Price in cents, written only through updatePrice; every change reaches refreshDrawState
     * through the subscription in init.
     */
    private var priceAmount = ObservableInt(0)
    /**
     * Purse balance in cents, written only by setPurseBalance; every change also reaches
     * refreshDrawState.
     */
    private var purseBalanceCents = ObservableLong(0)
    /**
     * Each set or notifyChange runs onPurseOptionChanged, which updates both buttons and stores
     * the choice.
     */
    val purseSelected = ObservableBoolean(false)
    /**
     * Holds a view id, R.id.btnStore or R.id.btnPurse, which is also the value saved under
     * "PayOptionSelection".
     */
    val payOptionSelection = ObservableInt(R.id.btnStore)
    /**
     * While true, updatePayOptionSelection leaves purseSelected unchanged.
     */
    val quickTipEnabled = ObservableBoolean(true)
    /**
     * True only while the price fits in the balance and the game still has an open draw, as
     * computed by refreshDrawState.
     */
    val purchaseAllowed = ObservableBoolean(true)
    /**
     * Starts true until applyGameInfo knows the game; while true the purse button stays hidden.
     */
    val isScratchGame = ObservableBoolean(true)
    val loading = ObservableBoolean(false)
    /**
     * Starts true and is cleared by applyBarcodeInfo or by the error handlers for game rules,
     * betslip loading, replay and barcode requests.
     */
    val busy = ObservableBoolean(true)
    /**
     * Set when the barcode request failed and the stored barcode of the betslip was shown instead.
     */
    val barcodeRetryPending = ObservableBoolean(false)
    val superQuickHint = ObservableField("")
    val tippSelected = ObservableField(false)
    val purseButtonVisible = ObservableField(true)
    val storeButtonVisible = ObservableField(true)

    /**
     * All injected fields are filled by the inject call that opens init, so nothing in init may
     * use them before that call.
     */
    @Inject
    lateinit var purseModel: PurseAboService

    @Inject
    @Named("io")
    lateinit var ioScheduler: Scheduler

    @Inject
    @Named("main")
    lateinit var mainScheduler: Scheduler

    @Inject
    lateinit var betslipModel: BetslipService

    @Inject
    lateinit var dataServiceModel: GameListService

    @Inject
    lateinit var trackingModel: EventListener

    /**
     * Supplies the default tip count, joker count and LottoPlus flag that selectMainGame starts
     * from.
     */
    @Inject
    lateinit var superQuickTipModel: GameDefaultsPrefs

    @Inject
    lateinit var gameRuleModel: InitDataRepository

    @Inject
    lateinit var ticketModel: TicketRepository

    /**
     * Holds the last pay option under the key "PayOptionSelection".
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var resourceModel: StringResolver

    @Inject
    lateinit var gameInfoProvider: GameInfoProvider

    /**
     * Set only by onBetslipLoaded; it stays null in the quick-tip and replay flows, which changes
     * what submitTicket builds and skips the deletion after a successful play.
     */
    private var currentBetslip: Betslip<out Tip>? = null
    /**
     * Parameters of the last barcode request for a stored betslip; the response observer attaches
     * them to the betslip so a later offline failure can compare them in matchesBarcodeParams.
     */
    private var barcodeParams: BarcodeGenerationParams<out Tip>? = null

    /**
     * Ist es ein superquick Tipp
     */
    private var isSuperQuick: Boolean = false

    /**
     * Anzahl der Ziehungen
     */
    private var drawsCountValue = 1
    /**
     * Loaded asynchronously by loadGameInfo; refreshDrawState passes it to isGameAvailable even
     * while null, and checkDrawClosing skips while it is null.
     */
    private var gbGame: GbGame? = null

    /**
     * Quick-tip counts set by updateQuickTipCounts; they size the generated tips and are handed to
     * the settings screen.
     */
    private var mainGameParticipationCount: Int = 0
    private var jokerParticipationCount: Int = 0
    /**
     * Captured once when the view model is built and sent with every playTicket call.
     */
    private val startTimeMillis = System.currentTimeMillis()


    /**
     * Injection must run first because every subscription below uses injected schedulers and
     * services.
     */
    init {
        FensadexApp.component.inject(this)

        // One-time load of the purse balance; the total ends up in purseBalanceCents.
        disposables.add(purseModel.getPurseBalance()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(this::onPurseBalance, this::logPurseError))
        // Re-evaluates purchase state and hint text whenever the balance changes.
        disposables.add(ObservableBindings.observeLong(purseBalanceCents)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(this::onDrawRefresh, this::logDrawError))
        // Same for price changes, so a new barcode price immediately updates purchaseAllowed.
        disposables.add(ObservableBindings.observeInt(priceAmount)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(this::onPriceUpdated, this::logSuperQuickError))
        // Keeps button visibility and the stored pay option in step with purseSelected.
        disposables.add(ObservableBindings.observeBoolean(purseSelected)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(this::onPurseOptionChanged, this::logPurseOptionError))
    }

    /**
     * getTotalBalance reduces the balance object to one cent amount.
     */
    private fun onPurseBalance(balance: PurseBalance) {
        setPurseBalance(balance.getTotalBalance())
    }

    private fun logPurseError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * The emitted value is ignored; refreshDrawState reads the fields directly.
     */
    private fun onDrawRefresh(value: Long) {
        refreshDrawState()
    }

    /**
     * Writing priceAmount also triggers refreshDrawState through init; for example 1250 is stored
     * as cents and the label becomes "€" followed by formatCents(1250).
     */
    private fun updatePrice(cents: Int) {
        priceAmount.set(cents)
        priceLabel.set("€" + GameUtils.formatCents(cents))
    }

    private fun onPriceUpdated(value: Int) {
        refreshDrawState()
    }

    private fun logSuperQuickError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Example: showPurse true hides both buttons and stores R.id.btnPurse; showPurse false in a
     * scratch game keeps only the store button visible.
     */
    private fun onPurseOptionChanged(showPurse: Boolean) {
        purseButtonVisible.set(!showPurse && !isScratchGame.get())
        storeButtonVisible.set(!showPurse)
        payOptionSelection.set(if (showPurse) R.id.btnPurse else R.id.btnStore)
        // Forces listeners to rebind even when the id did not change.
        payOptionSelection.notifyChange()
        sharedPreferences.edit().putInt("PayOptionSelection", payOptionSelection.get()).apply()
    }

    private fun logPurseOptionError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun setPurseBalance(cents: Long) {
        purseBalanceCents.set(cents)
    }

    private fun isReplay() = ticketIdForReplay != null

    /**
     * Passes the current counts and LottoPlus flag so the settings screen opens on the values in
     * use.
     */
    fun openQuickTipSettings() {
        gameInfo?.let { info ->
            actor?.openScreen(
                DeepLinkRouter.ScreenLinks.quickTipSettingsLink,
                QuickTipSettingsActivity.buildExtras(
                    info.mainGameType,
                    mainGameParticipationCount,
                    jokerParticipationCount,
                    lottoPlusEnabled
                ),
                6
            )
        }
    }

    /**
     * Prices tipsCount lines and jokerCount jokers over the first drawCount draws of the init
     * response. Null when the current draw has closed or fewer draws than drawCount are listed.
     */
    private fun priceForBetslip(
        drawCount: Int,
        jokerCount: Int,
        tipsCount: Int,
        draws: List<DrawInfo>,
        jokerDraws: List<DrawInfo>
    ): Long? {
        // An empty draw list or a first draw without payinEndTime yields null without pricing;
        // that end time becomes the closing time given to the calculator.
        val closingTime = draws.firstOrNull()?.payinEndTime ?: return null
        // drawCount goes in twice, and the per-draw prices of main and joker draws are passed as
        // cent lists; the calculator result is returned unchanged.
        return PriceCalculator.calculateTotal(
            tipsCount, jokerCount, drawCount, false, drawCount,
            draws.map { it.priceInCents }, jokerDraws.map { it.priceInCents }, emptyList(),
            closingTime, false
        )
    }

    /**
     * Used only by the offline fallback: it recomputes the price of the current betslip from the
     * game's init data, since the reused barcode carries price 0.
     */
    private fun createGameRuleObserver(): DisposableObserver<AbstractPlatformLotteryInitResponse> {
        return object : DisposableObserver<AbstractPlatformLotteryInitResponse>() {
            override fun onError(e: Throwable) {
                // A failure clears busy and shows the message as a toast, leaving the price as it
                // was.
                busy.set(false)
                Timber.d("getGameRuleObserver:onError: " + e.message)
                actor?.showToast(e.message)
                e.printStackTrace()
            }

            override fun onNext(lotteryInitResponse: AbstractPlatformLotteryInitResponse) {
                Timber.d("getGameRuleObserver:onNext")
                // Silently stops when no betslip is loaded or the response lacks draws or joker
                // draws.
                val betslip = currentBetslip ?: return
                val draws = lotteryInitResponse.draws ?: return
                val jokerDraws = lotteryInitResponse.jokerDraws ?: return
                if (lotteryInitResponse is PlatformLottoSystemInitResponse) {
                    // The cast relies on the betslip being a LottoSystemBetslip whenever a Lotto
                    // system init response arrives; the tip count comes from its system, not from
                    // the tip list.
                    val system = (betslip as LottoSystemBetslip).system
                    if (system != null) {
                        val tipsCount = system.tipsCount
                        val totalPrice = priceForBetslip(
                            betslip.drawParticipationCount,
                            betslip.jokerParticipationCount,
                            tipsCount,
                            draws,
                            jokerDraws
                        )
                        // toInt narrows the Long total to the Int price field.
                        totalPrice?.let { updatePrice(it.toInt()) }
                    }
                } else if (lotteryInitResponse is PlatformEuromillionSystemInitResponse) {
                    val system = (betslip as EuromillionSystemBetslip).system
                    if (system != null) {
                        val tipsCount = system.tipsCount
                        val totalPrice = priceForBetslip(
                            betslip.drawParticipationCount,
                            betslip.jokerParticipationCount,
                            tipsCount, draws, jokerDraws
                        )
                        totalPrice?.let { updatePrice(it.toInt()) }
                    }
                } else {
                    // Normal betslips are priced per tip line: 3 lines over 2 draws reach the
                    // calculator as tipsCount 3 and drawCount 2.
                    val totalPrice = priceForBetslip(
                        betslip.drawParticipationCount,
                        betslip.jokerParticipationCount,
                        betslip.tips.size, draws,
                        jokerDraws
                    )
                    totalPrice?.let { updatePrice(it.toInt()) }
                }
            }

            override fun onComplete() {}
        }
    }

    /**
     * Matches type and subtype exactly and case-sensitively; any other pair starts no request, so
     * the price stays unchanged.
     */
    private fun fetchGameRules(betslip: Betslip<out Tip>) {
        if (betslip.mainGameType == "Lotto" && betslip.mainGameSubType == "Normal") {
            val gameRuleObservable = gameRuleModel.fetchLottoInit()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
            val gameRuleObserver = createGameRuleObserver()
            gameRuleObservable.subscribeWith(gameRuleObserver)
            // Registering the observer lets clearing disposables cancel a pending request.
            disposables.add(gameRuleObserver)
        }
        if (betslip.mainGameType == "Lotto" && betslip.mainGameSubType == "System") {
            val gameRuleObservable = gameRuleModel.fetchLottoSystemInit()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
            val gameRuleObserver = createGameRuleObserver()
            gameRuleObservable.subscribeWith(gameRuleObserver)
            disposables.add(gameRuleObserver)
        }
        if (betslip.mainGameType == "EuroMillionen" && betslip.mainGameSubType == "Normal") {
            val gameRuleObservable = gameRuleModel.fetchEuromillionInit()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
            val gameRuleObserver = createGameRuleObserver()
            gameRuleObservable.subscribeWith(gameRuleObserver)
            disposables.add(gameRuleObserver)
        }
        if (betslip.mainGameType == "EuroMillionen" && betslip.mainGameSubType == "System") {
            val gameRuleObservable = gameRuleModel.fetchEuromillionSystemInit()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
            val gameRuleObserver = createGameRuleObserver()
            gameRuleObservable.subscribeWith(gameRuleObserver)
            disposables.add(gameRuleObserver)
        }
    }

    /**
     * Observer for the quick-tip flow: there is no betslip to update, so success only shows the
     * barcode and a failure only shows a snackbar.
     */
    private fun createBarcodeObserver(): DisposableObserver<SystemBetSlipInfo> {
        return object : DisposableObserver<SystemBetSlipInfo>() {
            override fun onError(e: Throwable) {
                actor?.showErrorSnackbar(e.message)
                e.printStackTrace()
            }

            override fun onNext(systemBetSlipInfo: SystemBetSlipInfo) {
                applyBarcodeInfo(systemBetSlipInfo)
            }

            override fun onComplete() {}
        }
    }

    /**
     * Zeige Dialog "jetzt bezahlen" mit dem Preis, der aus dem Konto gezahlt wird.
     */
    fun showPlayNowDialog() {
        // Without an enabled purse the user is sent to onboarding instead of the payment dialog.
        if (purseModel.isPurseEnabled()) {
            val dialog = DialogConfiguration()
            dialog.title = resourceModel.getString(R.string.playticket_alert_label_play_now_title)
            dialog.message = String.format(
                resourceModel.getString(R.string.playticket_alert_label_play_now_desc),
                "€ " + GameUtils.formatCents(priceAmount.get())
            )
            dialog.posBtnText = resourceModel.getString(R.string.general_ok)
            // Confirming passes true, so the shown price is sent along as the amount.
            dialog.posBtnAction = { submitTicket(true) }
            actor?.showDialog(dialog)
        } else {
            actor?.openUrl(DeepLinkRouter.ScreenLinks.onboardingLink)
        }
    }

    /**
     * The ticket comes from one of three sources: the replay id, the stored betslip via
     * buildTicket, or the generated quick tips. resetPayOption true sends priceAmount as the
     * amount; the retry from showErrorDialog passes null there instead.
     */
    private fun submitTicket(resetPayOption: Boolean) {
        val gi = gameInfo ?: return
        loading.set(true)
        val ticketIdValue: String?
        val ticketValue: Ticket?
        if (isReplay()) {
            // A replay sends only the ticket id and no Ticket object.
            ticketIdValue = ticketIdForReplay
            ticketValue = null
        } else {
            val betslip = currentBetslip
            if (betslip != null) {
                ticketValue = buildTicket(betslip)
            } else {
                // Quick tickets always cover one draw; only the Lotto variant carries the
                // LottoPlus flag.
                val quickTicket = if (gi.mainGameType.equals("Lotto", ignoreCase = true)) {
                    Ticket(
                        "LottoQuickTicket",
                        1,
                        jokerParticipationCount,
                        lottoPlusEnabled,
                        lottoTipsToBets(lottoTips),
                        null
                    )
                } else if (gi.mainGameType.equals("EuroMillionen", ignoreCase = true)) {
                    Ticket(
                        "EuromillionQuickTicket",
                        1,
                        jokerParticipationCount,
                        null,
                        euroTipsToBets(euroTips),
                        null
                    )
                } else {
                    null
                }
                // An unknown game type, a missing ticket type or an empty bet list ends here
                // without a request.
                if (quickTicket == null) return
                if (quickTicket.type.isNullOrEmpty()) return
                if (quickTicket.bets!!.isEmpty()) return
                ticketValue = quickTicket
            }
            ticketIdValue = null
        }
        val amountCents = priceAmount.get().toLong()
        // The start time and the fixed "superquick" tag go with every play, whichever flow built
        // the ticket.
        purseModel.playTicket(
            ticketValue,
            ticketIdValue,
            if (resetPayOption) amountCents else null,
            gi.mainGameType,
            gi.subGameType,
            startTimeMillis,
            "superquick"
        )
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ response -> onPlayTicketResponse(response) }, { throwable -> onPlayTicketError(throwable) })
    }

    /**
     * Kommt eine Loyalty-Meldung von der API zurück, wird diese in einem Dialog angezeigt.
     */
    private fun onPlayTicketResponse(response: PlatformPlayTicketResponse) {
        loading.set(false)
        // After a successful play the stored betslip is deleted; the quick-tip and replay flows
        // have none to delete.
        currentBetslip?.let { betslipModel.deleteBetslipById(it.id) }
        // A loyalty key shows a dialog that cannot be dismissed, so the user must choose between
        // My Lottery and the loyalty page; any other response goes straight to My Lottery.
        if (LoyaltyNavigator.isLoyaltyKey(response.messages?.getErrorMessageKey())) {
            actor?.let {
                val config = DialogConfiguration()
                config.title = resourceModel.getString(R.string.general_hint)
                config.message = response.messages?.getErrorMessageDescription() ?: ""
                config.negBtnText =
                    resourceModel.getString(R.string.general_ok)
                config.posBtnText =
                    resourceModel.getString(R.string.general_alert_label_to_loyalty)
                config.negBtnAction = this::openMyLottery
                config.posBtnAction = this::openLoyalty
                config.dismissable = false
                it.showDialog(config)
            }
        } else {
            openMyLottery()
        }
    }

    private fun openLoyalty() {
        actor?.openUri(Uri.parse(DeepLinkRouter.BaseLinks.loyaltyLink))
    }

    private fun onPlayTicketError(e: Throwable) {
        e.printStackTrace()
        loading.set(false)
        // A price mismatch gets a yes/no dialog offering to resend; every other failure is only a
        // snackbar.
        if (e is IncorrectPriceException) {
            showErrorDialog(e.message ?: resourceModel.getString(R.string.general_error))
        } else {
            actor?.showErrorSnackbar(e.message)
        }
    }

    /**
     * "Yes" resends with resetPayOption false, so no amount is sent; "no" just closes the dialog.
     */
    private fun showErrorDialog(errorText: String) {
        val dialog = DialogConfiguration()
        dialog.message = errorText
        dialog.posBtnText = resourceModel.getString(R.string.general_yes)
        dialog.posBtnAction = { submitTicket(false) }
        dialog.negBtnText = resourceModel.getString(R.string.general_no)
        actor?.showDialog(dialog)
    }

    private fun openMyLottery() {
        actor?.openUri(Uri.parse(DeepLinkRouter.BaseLinks.myLotteryLink))
    }

    /**
     * close View
     */
    fun closeView() {
        actor?.close()
    }

    /**
     * Stores the new barcode and its parameters with the betslip; the outcome is only logged.
     */
    private fun saveBetslip(betslip: Betslip<out Tip>) {
        betslipModel.updateBetslip(betslip)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ saved -> logSavedBetslip(betslip, saved) }, { throwable -> logError(throwable) })
    }

    private fun logSavedBetslip(betslip: Betslip<out Tip>, saved: Betslip<out Tip>?) {
        Timber.d("saved betslip $betslip")
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Runs from doOnNext, which comes before the response observer's onNext, so it still sees the
     * barcode that was stored earlier and cancels that one at the backend; with no stored barcode
     * nothing is sent.
     */
    private fun deleteBarcode(betslip: Betslip<out Tip>) {
        if (betslip.associatedEBetslipBarcode != null) {
            betslipModel.cancelEBetslip(betslip.associatedEBetslipBarcode)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ response -> onDeleteBarcodeResponse(betslip, response) }, { e -> onDeleteBarcodeError(betslip, e) })
        }
    }

    private fun onDeleteBarcodeResponse(
        betslip: Betslip<out Tip>,
        response: PlatformDeleteBetslipResponse
    ) {
        Timber.d("Deleted Barcode " + betslip.associatedEBetslipBarcode + " at backend")
    }

    private fun onDeleteBarcodeError(betslip: Betslip<out Tip>, e: Throwable) {
        Timber.d("Deleting Barcode " + betslip.associatedEBetslipBarcode + " at backend failed")
        e.printStackTrace()
    }

    /**
     * Fordert den Barcode für den Wettschein an und liefert die dafür verwendeten Parameter.
     */
    private fun buildBarcodeParams(betslip: Betslip<out Tip>): BarcodeGenerationParams<out Tip>? {
        // Each of the four type and subtype pairs starts its barcode request, registers the
        // response observer and returns parameters that describe what was requested; any other
        // pair returns null and starts no request.
        if (betslip.mainGameType == "Lotto") {
            if (betslip.mainGameSubType == "Normal") {
                val barcodeObservable = betslipModel.createLottoBetslip(
                    betslip.tips as List<LottoNormalTip>,
                    betslip.drawParticipationCount,
                    betslip.jokerParticipationCount,
                    betslip.isLottoPlusEnabled
                )
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .doOnNext { deleteBarcode(betslip) }
                val observer = createBarcodeResponseObserver()
                barcodeObservable.subscribeWith(observer)
                disposables.add(observer)
                val params = BarcodeGenerationParams<Tip>()
                params.mainGameParticipationCount =
                    betslip.drawParticipationCount
                params.jokerParticipationCount =
                    betslip.jokerParticipationCount
                params.tipps = betslip.tips
                return params
            } else if (betslip.mainGameSubType == "System") {
                // System betslips send only the first tip, as a SystemTip, together with the
                // system id.
                betslip as SystemBetslip
                val barcodeObservable = betslipModel.createLottoSystemBetslip(
                    betslip.system.id,
                    betslip.tips[0] as SystemTip,
                    betslip.drawParticipationCount,
                    betslip.jokerParticipationCount,
                    betslip.isLottoPlusEnabled
                )
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .doOnNext { deleteBarcode(betslip) }
                val observer = createBarcodeResponseObserver()
                barcodeObservable.subscribeWith(observer)
                disposables.add(observer)
                // System parameters also keep the system id, which matchesBarcodeParams does not
                // compare.
                val params = SystemBarcodeGenerationParams<Tip>()
                params.mainGameParticipationCount =
                    betslip.drawParticipationCount
                params.jokerParticipationCount = betslip.jokerParticipationCount
                params.tipps = betslip.tips
                params.systemId = betslip.system.id
                return params
            }
        }
        if (betslip.mainGameType == "EuroMillionen") {
            if (betslip.mainGameSubType == "Normal") {
                val barcodeObservable = betslipModel.createEuromillionBetslip(
                    betslip.tips as List<EuroNormalTip>,
                    betslip.drawParticipationCount,
                    betslip.jokerParticipationCount
                )
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .doOnNext { deleteBarcode(betslip) }
                val observer = createBarcodeResponseObserver()
                barcodeObservable.subscribeWith(observer)
                disposables.add(observer)
                val params = BarcodeGenerationParams<Tip>()
                params.mainGameParticipationCount =
                    betslip.drawParticipationCount
                params.jokerParticipationCount =
                    betslip.jokerParticipationCount
                params.tipps = betslip.tips
                return params
            } else if (betslip.mainGameSubType == "System") {
                betslip as SystemBetslip
                val barcodeObservable = betslipModel.createEuromillionSystemBetslip(
                    betslip.system.id,
                    betslip.tips[0] as SystemTip,
                    betslip.drawParticipationCount,
                    betslip.jokerParticipationCount
                )
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .doOnNext { deleteBarcode(betslip) }
                val observer = createBarcodeResponseObserver()
                barcodeObservable.subscribeWith(observer)
                disposables.add(observer)
                val params = SystemBarcodeGenerationParams<Tip>()
                params.mainGameParticipationCount =
                    betslip.drawParticipationCount
                params.jokerParticipationCount = betslip.jokerParticipationCount
                params.tipps = betslip.tips
                params.systemId = betslip.system.id
                return params
            }
        }
        return null
    }

    /**
     * Shared endpoint of every successful flow: it hands the actor to the barcode view model, sets
     * the price, which also triggers refreshDrawState, reapplies the pay option and clears both
     * progress flags.
     */
    private fun applyBarcodeInfo(info: SystemBetSlipInfo) {
        val viewModel = PayOutBarcodeViewModel(info.barcode, null, true)
        viewModel.actor = actor
        betslipBarcode.set(viewModel)
        updatePrice(info.price)
        updatePayOptionSelection()
        loading.set(false)
        busy.set(false)
    }

    /**
     * Price 0 is a placeholder for a barcode already stored on the betslip; for example, the
     * offline fallback later replaces it through fetchGameRules.
     */
    private fun buildInfoFromBetslip(betslip: Betslip<out Tip>): SystemBetSlipInfo {
        val info = SystemBetSlipInfo()
        info.price = 0
        info.barcode = betslip.associatedEBetslipBarcode
        return info
    }

    /**
     * Matching here ignores case, unlike buildBarcodeParams. Examples: Lotto/Normal gives
     * "LottoTicket", Lotto with any other non-System subtype gives "LottoQuickTicket",
     * Lotto/System gives "LottoSystemTicket" with no bet list and a system bet built from the
     * first tip; other games give null.
     */
    private fun buildTicket(betslip: Betslip<out Tip>?): Ticket? {
        if (betslip == null) return null
        if (betslip.mainGameType.equals("Lotto", ignoreCase = true)) {
            if (!betslip.mainGameSubType.equals("System", ignoreCase = true)) {
                val type = if (betslip.mainGameSubType.equals("Normal", ignoreCase = true)) "LottoTicket"
                else "LottoQuickTicket"
                // Each Lotto tip line becomes one TicketBet with its numbers and no stars.
                val bets = (betslip.tips as List<LottoNormalTip>).map { TicketBet(it.tips, null) }
                return Ticket(
                    type,
                    betslip.drawParticipationCount,
                    betslip.jokerParticipationCount,
                    betslip.isLottoPlusEnabled,
                    bets
                )
            }
            val systemBetslip = betslip as SystemBetslip
            return Ticket(
                "LottoSystemTicket",
                betslip.drawParticipationCount,
                betslip.jokerParticipationCount,
                betslip.isLottoPlusEnabled,
                null,
                systemBetslip.tips.firstOrNull()?.toLottoSystemBet(systemBetslip.system.id)
            )
        }
        // Neither Lotto nor EuroMillionen: no ticket can be built.
        if (!betslip.mainGameType.equals("EuroMillionen", ignoreCase = true)) {
            return null
        }
        if (!betslip.mainGameSubType.equals("System", ignoreCase = true)) {
            val type = if (betslip.mainGameSubType.equals("Normal", ignoreCase = true)) "EuromillionTicket"
            else "EuromillionQuickTicket"
            // EuroMillionen tips are read as EuroNormalTip, numbers and stars.
            val bets = (betslip.tips as List<EuroNormalTip>).map { TicketBet(it.tips, it.stars) }
            return Ticket(
                type,
                betslip.drawParticipationCount,
                betslip.jokerParticipationCount,
                betslip.isLottoPlusEnabled,
                bets
            )
        }
        // As with Lotto, a system ticket is built only from the first tip and the system id.
        val systemBetslip = betslip as SystemBetslip
        return Ticket(
            "EuromillionSystemTicket",
            betslip.drawParticipationCount,
            betslip.jokerParticipationCount,
            betslip.isLottoPlusEnabled,
            null,
            systemBetslip.tips.firstOrNull()?.toEuromillionSystemBet(systemBetslip.system.id)
        )
    }

    /**
     * Erzeugt Quick-Tipps für das Hauptspiel und fordert dafür einen Barcode an.
     */
    private fun loadQuickTips(mainGameType: String) {
        // Always one draw; the number of tip lines is mainGameParticipationCount, and the match on
        // the type is exact and case-sensitive.
        when (mainGameType) {
            "Lotto" ->
                run {
                    lottoTips =
                        LotteryTipGenerator.createLottoTips(mainGameParticipationCount)
                    val barcodeObservable = betslipModel.createLottoBetslip(
                        lottoTips, 1, jokerParticipationCount, lottoPlusEnabled ?: false
                    )
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                    val observer = createBarcodeObserver()
                    barcodeObservable.subscribeWith(observer)
                    disposables.add(observer)
                }
            "EuroMillionen" ->
                run {
                    euroTips =
                        LotteryTipGenerator.createEuroTips(mainGameParticipationCount)
                    val barcodeObservable = betslipModel.createEuromillionBetslip(
                        euroTips, 1,
                        jokerParticipationCount
                    )
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                    val observer = createBarcodeObserver()
                    barcodeObservable.subscribeWith(observer)
                    disposables.add(observer)
                }
            else ->
                actor?.showErrorSnackbar("SuperQuick nicht für dieses Spiel verfügbar!")
        }
    }

    /**
     * 2 gives "Tipps", while 1 and 0 both give "Tipp".
     */
    private fun tippsLabel(count: Int) = if (count > 1) "Tipps" else "Tipp"

    /**
     * Setzt Tippanzahl, Joker und LottoPlus und erzeugt neue Quick-Tipps.
     */
    fun updateQuickTipCounts(participation: Int, joker: Int, lottoPlus: Boolean?) {
        // The counts are stored even when gameInfo is null; the hint and the new tips are only
        // produced once a game is known.
        mainGameParticipationCount = participation
        jokerParticipationCount = joker
        lottoPlusEnabled = lottoPlus
        gameInfo?.let {
            val jokerLabel = jokerLabel(jokerParticipationCount)
            val mainGamePart = if (it.mainGameType == "Lotto") lottoPlusLabel(lottoPlusEnabled) else ""
            // Example for Lotto with 3 tips, 1 joker and LottoPlus true: "3 Tipps + LottoPlus "
            // plus toYesNo(true), then " + 1 Joker"; for EuroMillionen the middle part is empty.
            val text =
                "$mainGameParticipationCount ${tippsLabel(mainGameParticipationCount)} $mainGamePart + $jokerLabel"
            superQuickHint.set(text)
            tippSelected.set(true)
            loadQuickTips(it.mainGameType)
        }
    }

    /**
     * Null yields an empty string, so the hint leaves LottoPlus out entirely.
     */
    private fun lottoPlusLabel(lottoPlusEnabled: Boolean?) =
        lottoPlusEnabled?.let { "+ LottoPlus ${toYesNo(lottoPlusEnabled)}" }
            ?: ""

    /**
     * 0 gives "Joker Nein", 2 gives "2 Joker".
     */
    private fun jokerLabel(jokerParticipationCount: Int) =
        if (jokerParticipationCount == 0) "Joker Nein" else "$jokerParticipationCount Joker"

    fun selectMainGame(
        mainGameType: String
    ) {
        // Only reported by trackSuperQuickTap.
        isSuperQuick = true
        // loadGameInfo sets gameInfo before returning, so the block below runs with the saved
        // defaults for this game; the subtype is always "Normal".
        loadGameInfo(mainGameType, "Normal")
        gameInfo?.let {
            val participationCount =
                superQuickTipModel.getDefaultTipCount(it.mainGameType)
            val jokerCount = superQuickTipModel.getDefaultJokerCount(it.mainGameType)
            val lottoPlus = superQuickTipModel.isLottoPlusDefault()
            updateQuickTipCounts(participationCount, jokerCount, lottoPlus)
        }
        updatePayOptionSelection()
    }

    fun createLocalBetslipBarcode(betslipId: Int) {
        // Runs with the current draw count before the betslip is loaded; applyBarcodeInfo applies
        // it again with the loaded count.
        updatePayOptionSelection()
        Timber.d("createLocalBetslipBarcode - Id: $betslipId")
        disposables.add(betslipModel.getBetslip(betslipId)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(this::onBetslipLoaded, this::onBetslipLoadError))
    }

    private fun onBetslipLoaded(betslip: Betslip<out Tip>) {
        currentBetslip = betslip
        // Missing types become empty strings, which buildGameName and gameImageResId still accept;
        // the betslip name, when present, replaces the built title.
        val mainGameType = betslip.mainGameType ?: ""
        val subGameType = betslip.mainGameSubType ?: ""
        loadGameInfo(mainGameType, subGameType, betslip.name)
        // Set before the barcode step so the pay-option check in applyBarcodeInfo sees this
        // betslip's draw count.
        drawsCountValue = betslip.drawParticipationCount
        // An immutable betslip reuses its stored barcode with price 0 and no request; any other
        // betslip requests a new barcode.
        if (betslip is ImmutableBetslip) {
            applyBarcodeInfo(buildInfoFromBetslip(betslip))
        } else {
            this.barcodeParams = buildBarcodeParams(betslip)
        }
    }

    private fun onBetslipLoadError(throwable: Throwable) {
        busy.set(false)
        throwable.printStackTrace()
        actor?.let {
            // API errors show their own message or a general text; every other error shows the
            // offline text.
            val message = if (throwable is APIException) {
                throwable.message
                    ?: resourceModel.getString(R.string.general_error_label_general_desc)
            } else {
                resourceModel.getString(R.string.error_systembetslipinfo_offline)
            }
            it.showToast(message)
        }
    }

    fun replayTicket(
        ticketIdForReplay: String,
        gameType: String,
        gameSubType: String
    ) {
        // A non-null replay id makes isReplay true for the later submitTicket; currentBetslip
        // stays null in this flow.
        this.ticketIdForReplay = ticketIdForReplay
        loadGameInfo(gameType, gameSubType)
        updatePayOptionSelection()
        disposables.add(betslipModel.createBetslipForReplayedTicket(ticketIdForReplay)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(this::onCreateBetslipResponse, this::onReplayError))
    }

    private fun onCreateBetslipResponse(response: PlatformCreateBetslipResponse) {
        // The draw count is stored before applyBarcodeInfo so the pay-option rule uses it.
        drawsCountValue = response.drawsCount
        val info = SystemBetSlipInfo()
        info.barcode = response.eWsBarcode
        info.price = response.price
        info.beginPayin = response.beginPayIn
        applyBarcodeInfo(info)
    }

    private fun onReplayError(throwable: Throwable) {
        actor?.showErrorSnackbar(throwable.message)
        busy.set(false)
    }

    private fun loadGameInfo(
        mainGameType: String,
        subGameType: String,
        name: String? = null
    ) {
        // gameInfo is set synchronously with an empty description, so callers can use it right
        // after this returns; the GbGame request then fills in the rest.
        mainGameTypeLabel.set(mainGameType)
        val info = GameInfo()
        info.mainGameType = mainGameType
        info.subGameType = subGameType
        info.description = ""
        info.name = buildGameName(mainGameType, subGameType, name)
        gameInfo = info
        applyGameInfo(info)

        disposables.add(dataServiceModel.getGame(mainGameType, 2)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ onGbGameLoaded(it) }, { onGbGameError(mainGameType, it) }))
    }

    /**
     * Success stores the game, shows its name as the description and starts a single delayed draw
     * check.
     */
    private fun onGbGameLoaded(game: GbGame) {
        gbGame = game
        gameInfo?.description = gameInfoProvider.getGameName(game)
        applyGameInfo(gameInfo)
        scheduleDrawCheck()
    }

    private fun onGbGameError(mainGameType: String, error: Throwable) {
        error.printStackTrace()
        // On failure the description shows the game URL from gameInfoProvider, and no draw check
        // is scheduled.
        gameInfo?.description = gameInfoProvider.getGameUrl(mainGameType)
        applyGameInfo(gameInfo)
    }

    private fun applyGameInfo(gameInfo: GameInfo?) {
        if (gameInfo != null) {
            gameTitle.set(gameInfo.name)
            gameDescription.set(gameInfo.description)
            gameColor.set(GameUtils.getGameColor(gameInfo.mainGameType))
            gameImageRes.set(gameImageResId(gameInfo.mainGameType, gameInfo.subGameType))
            // "Rubbellos" and "Brieflos", ignoring case, count as scratch games; these hide the
            // purse button and use the redeem texts.
            isScratchGame.set(gameInfo.mainGameType.equals("Rubbellos", ignoreCase = true)
                    || gameInfo.mainGameType.equals("Brieflos", ignoreCase = true))
            purseButtonVisible.set(!purseSelected.get() && !isScratchGame.get())
            storeButtonVisible.set(!purseSelected.get())
            if (isScratchGame.get()) {
                barcodeDescription.set(resourceModel.getString(R.string.playticket_label_reedem_barcode_desc))
                // The actor's showError receives the screen title string for this game kind.
                actor?.showError(resourceModel.getString(R.string.playticket_navbar_redeem_ticket_title))
            } else {
                barcodeDescription.set(resourceModel.getString(R.string.playticket_label_barcode_desc))
                actor?.showError(resourceModel.getString(R.string.playticket_navbar_play_ticket_title))
            }
            // Re-evaluated here because scratch state and gbGame may have changed.
            refreshDrawState()
        }
    }

    private fun buildGameName(
        mainGameType: String,
        subGameType: String,
        name: String?
    ): String {
        // Examples: a given name always wins; "Lotto","Normal" gives "Lotto Normaltipp";
        // "Brieflos","X" gives "Brieflos Xlos"; an empty subtype gives the main type alone.
        if (name != null) {
            return name
        }
        return if (subGameType.isNotEmpty()) {
            mainGameType + " " + subGameType + tippOrLosWord(mainGameType)
        } else {
            mainGameType
        }
    }

    private fun tippOrLosWord(mainGameType: String) =
        if (mainGameType.equals("Rubbellos", ignoreCase = true)
            || mainGameType.equals("Brieflos", ignoreCase = true)
        )
            "los"
        else
            "tipp"

    /**
     * Map spielIds to corresponding drawable icons.
     *
     * @param mainGameType  :string
     * @param subGameType :string
     * @return :int    the resource id of the image
     */
    private fun gameImageResId(
        mainGameType: String,
        subGameType: String
    ): Int {
        // Example: "EuroMillionen","System" looks up "euromillionen_system", while
        // "Lotto","Normal" or "Unknown" looks up "lotto"; a null lookup falls back to
        // GameUtils.getGameDrawable.
        var key = mainGameType.lowercase(Locale.ROOT)
        if (!"unknown".equals(subGameType, ignoreCase = true) && !"normal".equals(
                subGameType,
                ignoreCase = true
            )
        ) {
            key += "_" + subGameType.lowercase(Locale.ROOT)
        }
        return resourceModel.getResourceId(key) ?: GameUtils.getGameDrawable(mainGameType, false)
    }

    /**
     * Only when quick tip is disabled. Without a saved choice the purse is the default if the
     * balance is above 0 cents. The purse is selected only if it was chosen, the betslip has
     * exactly one draw and the purse is active.
     */
    private fun updatePayOptionSelection() {
        // Example: balance 500, nothing saved, one draw and an active abo select the purse; with 2
        // draws the store is chosen whatever was saved.
        if (!quickTipEnabled.get()) {
            val defaultPayOption =
                if (purseBalanceCents.get() > 0L) R.id.btnPurse else R.id.btnStore
            val saved = sharedPreferences.getInt("PayOptionSelection", defaultPayOption)
            purseSelected.set(saved == R.id.btnPurse && drawsCountValue == 1 && purseModel.isAboActive())
            // Fires the listener even when the value did not change, so onPurseOptionChanged
            // always reapplies the buttons.
            purseSelected.notifyChange()
        }
    }

    private fun refreshDrawState() {
        // Example: price 1200 and balance 1000 with an open draw give purchaseAllowed false and
        // the price-too-high hint; at price 800 purchase is allowed and hintText keeps its
        // previous text.
        val hasOpenDraw = gameInfoProvider.isGameAvailable(gbGame)
        purchaseAllowed.set(priceAmount.get() <= purseBalanceCents.get() && hasOpenDraw)
        if (!hasOpenDraw) {
            hintText.set(resourceModel.getString(R.string.betslipdraft_button_no_open_round))
        } else {
            val purseText = resourceModel.getString(R.string.barcode_purse_balance)
            purseBalanceText.set(purseText + " € " + GameUtils.formatBalance(purseBalanceCents.get()))
            purseBalanceLabel.set("€ " + GameUtils.formatBalance(purseBalanceCents.get()))
            if (priceAmount.get() > purseBalanceCents.get()) {
                hintText.set(resourceModel.getString(R.string.betslipdraft_button_purse_not_active_lotto_price_to_high))
            }
        }
    }

    /**
     * Compares the params stored on the betslip with its current counts and tips; the two-way
     * containsAll ignores order and duplicates, so [A, A, B] matches [A, B], and it relies on the
     * equals of the tip class.
     */
    private fun matchesBarcodeParams(betslip: Betslip<out Tip>?): Boolean {
        if (betslip == null) return false
        val params = betslip.getAssociatedBarcodeGenerationParams() ?: return false
        if (params.mainGameParticipationCount != betslip.drawParticipationCount) return false
        if (params.jokerParticipationCount != betslip.jokerParticipationCount) return false
        return params.tipps.containsAll(betslip.tips)
                && betslip.tips.containsAll(params.tipps)
    }

    /**
     * Observer for stored betslips: success shows the barcode, then stores barcode and request
     * params on the betslip and saves it.
     */
    private fun createBarcodeResponseObserver(): DisposableObserver<SystemBetSlipInfo> {
        return object : DisposableObserver<SystemBetSlipInfo>() {
            override fun onError(e: Throwable) {
                Timber.d("barCodeResponseObserver:onError:" + e.message)
                e.printStackTrace()
                // A failure ends the busy state; with no current betslip nothing else is shown.
                busy.set(false)
                currentBetslip?.let { betslip ->
                    // Ohne Verbindung wird der bereits gespeicherte Barcode weiterverwendet.
                    if (betslip.getAssociatedBarcodeGenerationParams() != null && matchesBarcodeParams(
                            betslip
                        )
                    ) {
                        val info = buildInfoFromBetslip(betslip)
                        // The pay-in start is set to the current time because no backend response
                        // supplies one.
                        info.beginPayin = DateTime.now()
                        // The reused barcode carries price 0, so the real price is recomputed from
                        // the game rules.
                        fetchGameRules(betslip)
                        applyBarcodeInfo(info)
                        barcodeRetryPending.set(true)
                    } else {
                        actor?.showToast(e.message)
                    }
                }
            }

            override fun onNext(systemBetSlipInfo: SystemBetSlipInfo) {
                Timber.d("barCodeResponseObserver:onNext")
                applyBarcodeInfo(systemBetSlipInfo)
                currentBetslip?.let {
                    // Stored on the betslip so the offline fallback and the next deleteBarcode can
                    // find this barcode.
                    it.associatedEBetslipBarcode = systemBetSlipInfo.barcode
                    it.setAssociatedBarcodeGenerationParams(barcodeParams)
                    saveBetslip(it)
                }
            }

            override fun onComplete() {}
        }
    }

    fun updateQuickTipEnabled(enabled: Boolean, gameType: String?) {
        // Quick tip counts as enabled when the flag is set or GameUtils lists the game type as a
        // quick-tip game; a null type only uses the flag.
        quickTipEnabled.set(enabled || (gameType != null && GameUtils.isQuickTipGame(gameType)))
        updatePayOptionSelection()
    }

    fun trackSuperQuickTap() {
        val mainGame = gameInfo?.mainGameType
        val subGame = gameInfo?.subGameType
        if (mainGame != null && subGame != null) {
            // Sent only when both game types are known; the price sent is the current price in
            // cents.
            trackingModel.trackEvent(
                AnalyticsEvent.GeneratePlayBarcode(
                    mainGame,
                    subGame,
                    if (isSuperQuick) "superquick" else "normal",
                    priceAmount.get()
                )
            )
        }
    }

    /**
     * A purse that is not active shows an explanation and falls back to the store. notifyChange re-applies
     * the selection even if it was already false.
     */
    fun togglePurseOption(purseOptionId: Int) {
        // Any id other than R.id.btnPurse selects the store.
        if (purseOptionId == R.id.btnPurse) {
            if (purseModel.isAboActive()) {
                purseSelected.set(true)
                purseButtonVisible.set(false)
            } else {
                val dialog = DialogConfiguration()
                dialog.title = resourceModel.getString(R.string.purse)
                dialog.message = resourceModel.getString(R.string.betslipdraft_button_purse_not_active)
                dialog.posBtnText = resourceModel.getString(R.string.general_ok)
                actor?.showDialog(dialog)
                purseSelected.set(false)
            }
        } else {
            purseSelected.set(false)
        }
        purseSelected.notifyChange()
    }

    /**
     * Kept as one instance so cancelDrawCheck can remove exactly what scheduleDrawCheck posted.
     */
    private val drawCheckRunnable = Runnable { checkDrawClosing(this) }

    /**
     * Prüft nach einer Sekunde erneut, ob die Ziehung noch offen ist.
     */
    fun scheduleDrawCheck() {
        // The Handler is bound to the calling thread's looper; the runnable does not post itself
        // again, so this is a single check after 1000 ms.
        drawCheckHandler = Handler()
        drawCheckHandler?.postDelayed(drawCheckRunnable, 1000L)
    }

    /**
     * Removes a pending check and drops the handler reference.
     */
    fun cancelDrawCheck() {
        drawCheckHandler?.removeCallbacks(drawCheckRunnable)
        drawCheckHandler = null
    }

    /**
     * model is always this view model, passed in by drawCheckRunnable.
     */
    private fun checkDrawClosing(model: SuperQuickViewModel) {
        Timber.i("check draw closing date")
        if (gbGame != null) {
            model.refreshDrawState()
        }
    }

    private fun logDrawError(throwable: Throwable) {
        throwable.printStackTrace()
    }

}
