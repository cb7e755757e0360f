/*
 * Drives a betslip editing screen: it holds the betslip being edited, its game rule, the purse
 * balance and the computed price, and pushes the resulting state to an optional view. A session
 * starts through onSelectDraw or loadAboTicket, which subscribe to the purse balance and game
 * streams and then have the subclass load the betslip. Each edit goes through saveAndRefresh,
 * which persists the betslip and calls updatePrice, and updatePrice then calls updateButtons and,
 * where it applies, updatePurseState. Abo activation, cancellation and removal are sent to the
 * purse service and show a refreshing indicator until the call ends.
 */
package at.fensadex.app.betslip2

import android.os.Handler

import at.fensadex.app.R
import at.fensadex.app.api.entity.AboTicket
import at.fensadex.app.entity.PurseBalance
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.entity.tipp2go.Betslip
import at.fensadex.app.model.BetslipService
import at.fensadex.app.model.GameListService
import at.fensadex.app.model.InitDataRepository
import at.fensadex.app.model2.GameInfoProvider
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.LoyaltyNavigator
import at.fensadex.app.util.getTotalBalance
import at.fensadex.app.util.isEuroMillionsName
import at.fensadex.app.util.mergeAboInfo
import at.fensadex.app.views.BetslipView

import com.peldelio.lotterysupportlibrary.common.AboInfo
import com.peldelio.lotterysupportlibrary.common.GameDefaultValues
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.Tip
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformActivateAboResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCancelAboResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformRemoveAboResponse
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber


/**
 * T is the tip type stored in the betslip and VT the view that displays such tips; subclasses
 * supply the game and rule streams, the schedulers and the actual betslip loading.
 */
abstract class BaseBetslipPresenter<T : Tip, VT : BetslipView<T>> : ETicketPresenter<T, VT> {
    /**
     * The service fields below are lateinit and must be assigned before any method that uses them
     * runs; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var betslipModel: BetslipService

    lateinit var gameRuleModel: InitDataRepository

    lateinit var resourceModel: StringResolver

    lateinit var dataServiceModel: GameListService

    lateinit var gameInfoProvider: GameInfoProvider

    lateinit var purseModel: PurseAboService

    lateinit var loyaltyModel: LoyaltyService

    /**
     * Every view call uses a safe call, so updates are silently dropped while no view is attached.
     */
    var view: VT? = null

    /**
     * Null until a betslip is loaded; most methods do nothing while it is null, and the tip-limit
     * checks report true.
     */
    override var betslip: Betslip<T>? = null

    /**
     * Only startDrawClosingTimer checks whether this is initialized; every other method that reads
     * it assumes it has already been set.
     */
    lateinit var gameRule: GameRule

    @JvmField
    var cachedName: String? = null

    override fun getCachedName(): String? = cachedName

    /**
     * Total from the latest purse balance emission; updatePurseState compares it directly with
     * price.
     */
    protected var purseBalance = 0L
        private set
    /**
     * Recomputed by updatePrice and set to 0 when the game rule yields no price.
     */
    var price = 0L
    /**
     * True when onSelectDraw was called with index -1.
     */
    protected var isNoDrawSelected = false
        private set
    /**
     * Set only by loadAboTicket; it makes updateButtons follow the ticket status, makes
     * updatePurseState return early, and lets deleteLocalAboIfNeeded delete the local copy.
     */
    var isAboTicket = false
        private set

    var aboTicket: AboTicket? = null
        private set

    abstract fun observeGame(): Single<GbGame>

    abstract fun observeGameRuleWithName(): Observable<Pair<GameRule, String?>>

    abstract fun observeBetslip(id: Int): Observable<Betslip<out Tip>>

    protected abstract fun loadBetslip(id: Int, forcePlaceholder: Boolean)

    abstract fun getSubscribeScheduler(): Scheduler

    abstract fun getObserveScheduler(): Scheduler

    /**
     * Re-fetches the current betslip by its id; the result replaces the field and refreshes the
     * view and save button. Does nothing when no betslip is loaded.
     */
    override fun reloadBetslip() {
        betslip?.let {
            betslipModel.getBetslip(it.id)
                    .subscribeOn(getSubscribeScheduler())
                    .observeOn(getObserveScheduler())
                    .subscribe({ fetched -> onBetslipFetched(fetched) }, { e -> onBetslipFetchError(e) })
        }
    }

    private fun onBetslipFetched(betslip: Betslip<*>) {
        // The cast is unchecked, so the fetched betslip must hold tips of type T; a mismatch only
        // surfaces later, when a tip is read as T.
        this.betslip = betslip as Betslip<T>

        refreshView()

        updateSaveButton()
    }

    private fun onBetslipFetchError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Counts event draws among the first `draws` entries of eventDraws, with one draw assumed when
     * no betslip is loaded. Example: 3 draws and eventDraws [false, true, true] give 2, so the
     * multiple-draw message key is used. Returns null when the rule has no message map or no entry
     * for the key.
     */
    override fun getEventDrawMessage(): String? {
        var draws = 1
        betslip?.let {
            draws = it.drawParticipationCount
        }
        // For EuroMillions the participation count is first translated into the matching secondary
        // game count.
        if (gameRule.game.isEuroMillionsName()) {
            draws = mapSecondaryGame(draws)
        }
        var eventDrawCount = 0
        for (i in 0 until draws) {
            // Draw indexes beyond the eventDraws list count as ordinary draws instead of failing.
            if (i < gameRule.eventDraws.size && gameRule.eventDraws[i]) {
                eventDrawCount++
            }
        }
        return gameRule.eventDrawMessages?.get(if (eventDrawCount > 1) "MULTIPLE_EVENT_DRAW_MESSAGE" else "SINGLE_EVENT_DRAW_MESSAGE")
    }

    /**
     * maps a main game draw count to the secondary game of the matching additional joker
     */
    private fun mapSecondaryGame(mainGame: Int): Int {
        // The first joker whose mainGame equals the count wins; with an entry mainGame 2 and
        // secondaryGame 3, a count of 2 becomes 3. When nothing matches, the count is returned
        // unchanged.
        for (additionalJoker in gameRule.additionalJokers) {
            if (additionalJoker.mainGame == mainGame) {
                return additionalJoker.secondaryGame
            }
        }
        return mainGame
    }

    /**
     * A betslip with abo info uses the abo defaults, falling back to the regular defaults when the
     * rule has none; without abo info, or without a betslip, the regular defaults apply.
     */
    protected fun getActiveDefaultValues(): GameDefaultValues {
        return if (betslip?.aboInfo != null) gameRule.aboDefaultValues
                ?: gameRule.defaultValues else gameRule.defaultValues
    }

    override fun getGameTitle(game: GbGame): String {
        return gameInfoProvider.getGameName(game)
    }

    override fun addTipsTimes(times: Int) {
        for (i in 0 until times) {
            showLoading()
        }
    }

    /**
     * Draw count and abo are exclusive: choosing a count clears any abo info, just as applyAboInfo
     * resets the count to 1.
     */
    override fun setDrawParticipation(progress: Int) {
        betslip?.drawParticipationCount = progress
        betslip?.aboInfo = null
        saveAndRefresh()
        view?.showAboInfo(null)
        view?.setCount(progress)
        updatePurseState()
    }

    override fun setJokerParticipation(progress: Int) {
        betslip?.jokerParticipationCount = progress
        saveAndRefresh()
    }

    override fun setLottoPlusEnabled(enabled: Boolean) {
        betslip?.isLottoPlusEnabled = enabled
        // Shows a yes or no text matching the new Lotto Plus state.
        view?.showWarning(resourceModel.getString(if (enabled) R.string.general_yes else R.string.general_no))
        saveAndRefresh()
    }

    override fun getMaxJokersCount2(): Int {
        return getActiveDefaultValues().maxJokersCount
    }

    /**
     * Always uses the regular defaults, unlike the joker and tip limits, which follow
     * getActiveDefaultValues.
     */
    override fun getMaxDrawsCount2(): Int {
        return gameRule.defaultValues.maxDrawsCount
    }

    override fun isTipsLimitReached(): Boolean {
        return betslip?.let {
            it.tips.size >= getActiveDefaultValues().maxTipsCount
        } ?: true
    }

    /**
     * True once one more tip would reach the limit; with maxTipsCount 12, eleven tips already give
     * true.
     */
    override val isNextTipLimitReached: Boolean get() {
        return betslip?.let {
            it.tips.size + 1 >= getActiveDefaultValues().maxTipsCount
        } ?: true
    }

    override fun getLoyaltyState(): LoyaltyNavigator.UiState {
        return loyaltyModel.getLoyaltyPreferences()
    }

    override val isLoyaltyEnabled: Boolean get() {
        return loyaltyModel.isLoyaltyEnabled()
    }

    override fun resetLoyalty() {
        loyaltyModel.clearLoyaltyData()
    }

    /**
     * Besides redrawing the tips, this persists the betslip and recomputes the price.
     */
    override fun refreshView() {
        view?.showTips(getTips())
        saveAndRefresh()
    }

    /**
     * The new abo info is merged into any existing one before saving, but the view is shown the
     * argument itself rather than the merged result; the draw count is hidden by passing null.
     */
    override fun applyAboInfo(aboInfo: AboInfo) {
        betslip?.drawParticipationCount = 1
        betslip?.aboInfo = mergeAboInfo(betslip?.aboInfo, aboInfo)
        saveAndRefresh()
        view?.showAboInfo(aboInfo)
        view?.setCount(null)
        updatePurseState()
    }

    /**
     * The name is saved whether or not it passes validateAboName, whose result is only logged.
     */
    override fun renameBetslip(name: String) {
        betslip?.name = name
        validateAboName()
        betslipModel.updateBetslip(betslip)
        view?.showTitle(name)
    }

    /**
     * quick tip entry for Lotto and EuroMillionen, plus the tip count options
     * that still fit on the betslip
     */
    override fun getQuickTipOptions(): List<String> {
            // Example: tip count options [1, 2, 5], 8 tips and a limit of 12 yield "1" and "2"; 5
            // is left out because 13 exceeds 12. Without a betslip only the gamified entry can
            // appear.
            val list = ArrayList<String>()
            if (gameRule.game.equals("Lotto", ignoreCase = true) || gameRule.game.isEuroMillionsName()) {
                list.add(resourceModel.getString(R.string.betslipdraft_label_quick_tip_option_gamified))
            }
            betslip?.let { betslip2 ->
                val tipsCountOptions = getActiveDefaultValues().tipsCountOptions
                if (tipsCountOptions != null) {
                    for (i in tipsCountOptions) {
                        if (betslip2.tips.size + i <= getActiveDefaultValues().maxTipsCount) {
                            list.add(i.toString())
                        }
                    }
                }
            }
            return list
        }

    /**
     * Each configured abo option is wrapped in its own AboInfo; an empty list is returned when the
     * rule has no abo defaults or no options.
     */
    override fun getAboOptions(): List<AboInfo> {
            if (gameRule.aboDefaultValues != null && gameRule.aboDefaultValues?.aboOptions != null) {
                val list = ArrayList<AboInfo>()
                val aboOptions1 = gameRule.aboDefaultValues?.aboOptions
                for (aboOption in aboOptions1!!) {
                    list.add(AboInfo(aboOption))
                }
                return list
            }
            return listOf<AboInfo>()
        }

    /**
     * True only when the current tip count equals one of the configured options exactly.
     */
    override val isTipsCountOption: Boolean get() {
        betslip?.let {
            val tipsCountOptions = getActiveDefaultValues().tipsCountOptions
            if (tipsCountOptions != null && tipsCountOptions.contains(it.tips.size)) {
                return true
            }
        }
        return false
    }

    /**
     * The save button is checked exactly when another tip can still be added.
     */
    override fun updateSaveButton() {
        if (betslip != null) {
            view?.let { view2 ->
                val enabled = !isTipsLimitReached()
                view2.setChecked(enabled)
            }
        }
    }

    /**
     * Checks run in order: purse active, then an existing abo (progress shown), then a closed
     * draw, then price against balance. Example: price 500 against a balance of 300 shows the
     * price-too-high status. The abo button is shown only without an abo and with at least one
     * tip.
     */
    protected fun updatePurseState() {
        if (!isAboTicket && betslip != null) {
            val price = price
            val purseActive = isPurseActive
            if (purseActive) {
                if (hasAbo()) {
                    view?.setAboVisible(false)
                    view?.setDetailsVisible(false)
                    view?.setProgressVisible(true)
                    view?.setStatus(false, null)
                } else if (gameRule.currentDrawClosingDate.isBeforeNow()) {
                    view?.setStatus(true, resourceModel.getString(R.string.betslipdraft_button_no_open_round))
                } else {
                    view?.setProgressVisible(false)
                    view?.showInfo(String.format(resourceModel.getString(R.string.betslipdraft_button_purse), GameUtils.formatBalance(purseBalance)))
                    if (price > purseBalance) {
                        view?.setStatus(true, resourceModel.getString(R.string.betslipdraft_button_purse_not_active_lotto_price_to_high))
                    } else {
                        view?.setStatus(false, null)
                        view?.setDetailsVisible(true)
                    }
                }
            } else {
                view?.setStatus(true, resourceModel.getString(R.string.betslipdraft_button_purse_not_active))
            }
            view?.setAboVisible(!hasAbo() && (betslip?.tips?.size ?: 0) > 0)
        }
    }

    /**
     * The tip must already be gone from the betslip, as removeTip ensures, before the view is told
     * about the index.
     */
    protected fun onTipRemoved(index: Int) {
        view?.addTips(getTips(), index)
        saveAndRefresh()
        updateSaveButton()
    }

    /**
     * Assumes the new tip was appended, so it is at the last index; an empty list would give -1.
     */
    protected fun onTipAdded() {
        betslip?.let {
            val lastIndex = it.tips.size - 1
            view?.updateTips(getTips(), lastIndex)
        }
        saveAndRefresh()
        updateSaveButton()
    }

    /**
     * Accepts letters, digits, underscore, hyphen, the punctuation .,;:!?, whitespace, plus signs
     * and parentheses; an empty name matches, a null name does not.
     */
    protected fun validateAboName(): Boolean {
        val name = betslip?.name
        val result = name != null && Regex("^[\\p{L}\\d_\\-.,;:!?\\s+()]*\$").matches(name)
        Timber.d("validateAboName: " + betslip?.name + " - " + result)
        return result
    }

    /**
     * Every edit passes through here so the stored betslip and the displayed price never diverge;
     * updatePrice also refreshes the buttons.
     */
    private fun saveAndRefresh() {
        betslipModel.updateBetslip(betslip)
        updatePrice()
    }

    /**
     * Runs only when the betslip carries abo info with an id. doOnTerminate clears the refreshing
     * indicator after both success and error, and the subscription is kept in disposables.
     */
    override fun activateAbo() {
        betslip?.apply {
            aboInfo?.aboId?.let { aboId ->
                view?.setRefreshing(true)
                disposables.add(purseModel.activateAbo(aboId.toInt())
                        .subscribeOn(getSubscribeScheduler())
                        .observeOn(getObserveScheduler())
                        .doOnTerminate { onActivateStarted() }
                        .subscribe({ onActivateSuccess(it) }, { onActivateError(it) }))
            }
        }
    }

    private fun onActivateStarted() {
        view?.setRefreshing(false)
    }

    /**
     * Leaves the buttons in the same state that updateButtons uses for an active abo ticket:
     * buttons enabled, submit disabled.
     */
    private fun onActivateSuccess(aboResponse: PlatformActivateAboResponse) {
        view?.setButtonsEnabled(true)
        view?.setSubmitEnabled(false)
        view?.showAlert(String.format(resourceModel.getString(R.string.betslipdraft_alert_label_successfully_activated_abo), betslip?.mainGameType))
    }

    private fun onActivateError(e: Throwable) {
        e.printStackTrace()
    }

    val disposables = CompositeDisposable()

    /**
     * Called from both onSelectDraw and loadAboTicket; each call adds another pair of
     * subscriptions to disposables.
     */
    private fun subscribeToUpdates() {
        disposables.add(purseModel.getPurseBalance()
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler())
                .subscribe({ onPurseBalanceLoaded(it) }, { onPurseError(it) }))
        disposables.add(observeGame()
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler())
                .subscribe({ game -> onGameLoaded(game) }, { throwable -> onGameError(throwable) }))
    }

    /**
     * Recomputing the price right away makes the purse state compare against the fresh balance.
     */
    private fun onPurseBalanceLoaded(balance: PurseBalance) {
        purseBalance = balance.getTotalBalance()
        updatePrice()
    }

    private fun onPurseError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun onGameLoaded(game: GbGame) {
        view?.showGame(game)
    }

    private fun onGameError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * The price comes from the tip count, joker and draw participation, Lotto Plus and whether an
     * abo is set, and it is then passed to showCountdown. Does nothing without a betslip.
     */
    override fun updatePrice() {
        betslip?.let {
            price = gameRule.price(it.tips.size, it.jokerParticipationCount,
                    it.drawParticipationCount, it.isLottoPlusEnabled, it.aboInfo != null) ?: 0L
            view?.showCountdown(price)
            updateButtons()
        }
    }

    /**
     * Both purse flags delegate to the purse service on every read and are not cached.
     */
    override val isPurseActive: Boolean
        get() = purseModel.isAboActive()

    override val isPurseAvailable: Boolean
        get() = purseModel.isPurseEnabled()

    /**
     * A single Runnable instance so that removeCallbacks in stopDrawClosingTimer matches the
     * posted one.
     */
    private val drawClosingCheck = Runnable { checkDrawClosing() }

    /**
     * Mirrors activateAbo through cancelAbo; on success the button states are the reverse of
     * activation.
     */
    override fun deactivateAbo() {
        betslip?.apply {
            aboInfo?.aboId?.let { aboId ->
                view?.setRefreshing(true)
                disposables.add(purseModel.cancelAbo(aboId.toInt())
                        .subscribeOn(getSubscribeScheduler())
                        .observeOn(getObserveScheduler())
                        .doOnTerminate { onDeactivateStarted() }
                        .subscribe({ onDeactivateSuccess(it) }, { onDeactivateError(it) }))
            }
        }
    }

    private fun onDeactivateStarted() {
        view?.setRefreshing(false)
    }

    private fun onDeactivateSuccess(response: PlatformCancelAboResponse) {
        view?.setSubmitEnabled(true)
        view?.setButtonsEnabled(false)
        view?.showAlert(String.format(resourceModel.getString(R.string.betslipdraft_alert_label_successfully_deacitvated_abo), betslip?.mainGameType))
    }

    private fun onDeactivateError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * The tip list is cast to MutableList; an immutable list or an out-of-range index makes
     * removeAt throw.
     */
    override fun removeTip(tip: T, index: Int) {
        betslip?.let {
            (it.tips as MutableList<T>).removeAt(index)
            onTipRemoved(index)
        }
    }

    /**
     * Subscriptions start before the load so the balance and game reach the view; index -1 marks
     * that no draw is selected and is still passed to loadBetslip.
     */
    override fun onSelectDraw(index: Int, forcePlaceholder: Boolean) {
        subscribeToUpdates()
        isNoDrawSelected = index == -1
        loadBetslip(index, forcePlaceholder)
    }

    /**
     * The flag is set first so that any later updateButtons takes the ticket path; the betslip
     * created from the ticket is then loaded by its id.
     */
    override fun loadAboTicket(ticket: AboTicket) {
        isAboTicket = true
        aboTicket = ticket
        subscribeToUpdates()
        disposables.add(betslipModel.createBetslipFromTicket(ticket)
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler())
                .subscribe({ response -> onAboTicketBetslipLoaded(response) }, { onAboTicketError(it) }))
    }

    /**
     * Without an abo ticket, a betslip that has abo info hides the abo and details areas and shows
     * either progress or the purse-inactive status; otherwise the full purse check in
     * updatePurseState decides.
     */
    private fun updateButtons() {
        betslip?.let {
            if (isAboTicket) {
                aboTicket?.let { aboTicket ->
                    view?.clearSlip()
                    // Status is compared to "Aktiv" in any case (the platform sends "AKTIV"). An active
                    // abo enables the buttons and disables submit; any other status does the opposite.
                    if ("Aktiv".equals(aboTicket.aboInfo.status, ignoreCase = true)) {
                        view?.setButtonsEnabled(true)
                        view?.setSubmitEnabled(false)
                    } else {
                        view?.setButtonsEnabled(false)
                        view?.setSubmitEnabled(true)
                    }
                }
            } else {
                if (it.aboInfo != null) {
                    view?.setAboVisible(false)
                    view?.setDetailsVisible(false)
                    if (isPurseActive) {
                        view?.setProgressVisible(true)
                    } else {
                        view?.setStatus(true, resourceModel.getString(R.string.betslipdraft_button_purse_not_active))
                    }
                } else {
                    updatePurseState()
                }
            }
        }
    }

    private fun onAboTicketBetslipLoaded(bs: Betslip<*>) {
        loadBetslip(bs.id, false)
    }

    private fun onAboTicketError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private var handler: Handler? = null

    /**
     * Handler() binds to the calling thread's Looper, so this must run on a thread that has one.
     * The check is posted once, one second later, and is not repeated.
     */
    override fun startDrawClosingTimer() {
        if (::gameRule.isInitialized) {
            handler = Handler()
            handler?.postDelayed(drawClosingCheck, 1000)
        }
    }

    /**
     * Drops any pending check and the handler, so a later start creates a fresh one.
     */
    override fun stopDrawClosingTimer() {
        handler?.removeCallbacks(drawClosingCheck)
        handler = null
    }

    /**
     * Removes the abo through the purse service and asks the view to refresh on success.
     */
    override fun deleteAbo() {
        betslip?.apply {
            aboInfo?.aboId?.let { aboId ->
                view?.setRefreshing(true)
                disposables.add(purseModel.removeAbo(aboId.toInt())
                        .subscribeOn(getSubscribeScheduler())
                        .observeOn(getObserveScheduler())
                        .doOnTerminate { onRemoveStarted() }
                        .subscribe({ onRemoveSuccess(it) }, { onRemoveError(it) }))
            }
        }
    }

    private fun onRemoveStarted() {
        view?.setRefreshing(false)
    }

    private fun onRemoveSuccess(response: PlatformRemoveAboResponse) {
        view?.refresh()
    }

    private fun onRemoveError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * A round is open only between its opening and closing dates; outside that window the
     * no-open-round status is shown, and inside it nothing changes.
     */
    private fun checkDrawClosing() {
        Timber.i("check draw closing date")
        if (gameRule.currentDrawOpeningDate.isAfterNow() || gameRule.currentDrawClosingDate.isBeforeNow()) {
            view?.setStatus(true, resourceModel.getString(R.string.betslipdraft_button_no_open_round))
        }
    }

    override fun hasAbo(): Boolean {
        return betslip?.aboInfo != null
    }

    /**
     * Any game other than Lotto is reported as EuroMillionen.
     */
    private fun getGameType(): String {
        return if (gameRule.game.equals("Lotto", ignoreCase = true)) "Lotto" else "EuroMillionen"
    }

    /**
     * Example: Lotto with sub game System gives "Lotto " plus the system tip text; any other sub
     * game gives "Lotto " with a trailing space.
     */
    protected fun getBetslipTitle(): String {
        return getGameType() + " " + if (gameRule.subGame == "System") resourceModel.getString(R.string.general_txt_system_tip) else ""
    }

    /**
     * Same draw mapping as getEventDrawMessage, but EuroMillions needs at least one joker
     * participation, and the loop stops at the first event draw.
     */
    override fun hasEventDraw(): Boolean {
        var draws = 1
        betslip?.let {
            draws = it.drawParticipationCount
        }
        if (gameRule.game.isEuroMillionsName()) {
            if ((betslip?.jokerParticipationCount ?: 0) < 1) {
                return false
            }
            draws = mapSecondaryGame(draws)
        }
        for (i in 0 until draws) {
            if (i < gameRule.eventDraws.size && gameRule.eventDraws[i]) {
                return true
            }
        }
        return false
    }

    /**
     * Only betslips created from an abo ticket are removed here.
     */
    override fun deleteLocalAboIfNeeded() {
        if (isAboTicket) {
            deleteLocalBetslip()
        }
    }

    /**
     * Deletes the stored betslip by id; does nothing when none is loaded.
     */
    override fun deleteLocalBetslip() {
        betslip?.let { betslip ->
            val id = betslip.id
            Timber.d("deleting local betslip with id $id")
            betslipModel.deleteBetslipById(id)
        }
    }

    /**
     * Wall-clock time in milliseconds when this presenter was created.
     */
    protected val createdAt = System.currentTimeMillis()
}
