/*
 * Backs the create-ticket screen: once its dependencies are injected, it starts three independent
 * Rx loads on the io scheduler whose results arrive on the main scheduler. The four game-rule init
 * responses are zipped into a map, from which the Lotto and Euromillionen tips-count options are
 * taken. The game list replaces the initial URL labels with game names, and the purse balance
 * fills the formatted balance text in the info bar state. All subscriptions are kept in the base
 * class's disposables.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.getTotalBalance
import at.fensadex.app.entity.PurseBalance
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.model.GameListService
import at.fensadex.app.model.InitDataRepository
import at.fensadex.app.model2.GameInfoProvider
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver

import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionSystemInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoSystemInitResponse

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import javax.inject.Inject

import io.reactivex.Observable
import io.reactivex.Scheduler

class CreateTicketViewModel : BaseViewModel(null) {
    @Inject lateinit var mainScheduler : Scheduler
    @Inject lateinit var ioScheduler : Scheduler

    @Inject lateinit var gameRuleModel: InitDataRepository
    @Inject lateinit var lotteryDataServiceModel: GameListService
    @Inject lateinit var gameInfoProvider: GameInfoProvider
    @Inject lateinit var purseModel: PurseAboService
    @Inject lateinit var resourceModel: StringResolver

    /**
     * Always formats with two decimals and '.' as the decimal separator, while the grouping
     * separator stays that of the default locale.
     */
    private val amountFormat: DecimalFormat

    /**
     * Becomes true only after all four init responses have arrived; an init error leaves it false.
     */
    var loaded = false
        private set

    /**
     * Starts true and is set false by whichever init or purse callback runs first, success or
     * error; the games load never touches it.
     */
    val loading = ObservableField(true)

    val state = ObservableField<PurseInfoBarViewModel>()
    private val balance = ObservableField<Double>()

    val lottoLabel = ObservableField<String>("")
    val euroLabel = ObservableField<String>("")

    val purseVisible = ObservableField<Boolean>(false)

    /**
     * Filled by onInitSuccess under the keys Lotto and EuroMillionen; it stays empty until init
     * succeeds.
     */
    val tipsCountOptions = HashMap<String, List<Int>>()

    val lottoTicketLabel = ObservableField<String>("")
    val euroTicketLabel = ObservableField<String>("")

    init {
        val symbols = DecimalFormatSymbols(Locale.getDefault())
        symbols.decimalSeparator = '.'
        amountFormat = DecimalFormat("###,##0.00", symbols)

        // Injection must come before every step below, because they read the lateinit fields and
        // would throw UninitializedPropertyAccessException otherwise.
        FensadexApp.component.inject(this)

        // The state must exist before the balance arrives, since onPurseBalance writes into it
        // through a safe call and would silently drop the text if it were null.
        resetState()
        loadInitData()
        loadGames()

        loadBalance()

        // set initial game labels
        lottoLabel.set(gameInfoProvider.getGameUrl("Lotto"))
        // onGamesLoaded later overwrites these URL values with game names; a game absent from the
        // response keeps its URL.
        euroLabel.set(gameInfoProvider.getGameUrl("EuroMillionen"))

        purseVisible.set(purseModel.isAboActive())

        lottoTicketLabel.set(resourceModel.getString(R.string.createticket_label_lotto_ticket))
        euroTicketLabel.set(resourceModel.getString(R.string.createticket_label_euml_ticket))
    }

    private fun resetState() {
        state.set(PurseInfoBarViewModel())
    }

    private fun loadInitData() {
        // zip emits only once each of the four fetches has emitted, pairing their first items; an
        // error from any of them goes to onInitError instead.
        disposables.add(
            Observable.zip(
                gameRuleModel.fetchLottoInit(),
                gameRuleModel.fetchLottoSystemInit(),
                gameRuleModel.fetchEuromillionInit(),
                gameRuleModel.fetchEuromillionSystemInit(),
                { lotto, lsystem, eurml, esystem ->
                    zipInitResponses(lotto, lsystem, eurml, esystem)
                })
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { onInitSuccess(it) },
                    { onInitError(it) }
                ))
    }

    /**
     * These keys are what onInitSuccess reads back, so renaming one side requires changing the
     * other; Euromillionen here differs in case from the EuroMillionen key of tipsCountOptions.
     */
    private fun zipInitResponses(
        lotto: PlatformLottoInitResponse,
        lsystem: PlatformLottoSystemInitResponse,
        eurml: PlatformEuromillionInitResponse,
        esystem: PlatformEuromillionSystemInitResponse)
            : HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["Lotto"] = lotto
        map["LottoSystem"] = lsystem
        map["Euromillionen"] = eurml
        map["EuromillionenSystem"] = esystem
        return map
    }

    private fun onInitSuccess(data: HashMap<String, Any>) {
        loaded = true
        loading.set(false)

        // These unchecked casts rely on zipInitResponses having stored exactly these types under
        // these keys; the two system responses are not read here.
        val lotto = data["Lotto"] as PlatformLottoInitResponse
        tipsCountOptions["Lotto"] = lotto.defaultValues.tipsCountOptions

        val euml = data["Euromillionen"] as PlatformEuromillionInitResponse
        tipsCountOptions["EuroMillionen"] = euml.defaultValues.tipsCountOptions
    }

    private fun onInitError(e: Throwable) {
        e.printStackTrace()
        loading.set(false)

        // actor may be null when no view is attached, in which case the error is only printed.
        actor?.showMessageId(R.string.general_error)
    }

    private fun loadGames() {
        disposables.add(
            lotteryDataServiceModel.getGamesByNames(listOf("Lotto", "EuroMillionen"), 2)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { onGamesLoaded(it) },
                    { onGamesError(it) }
                )
        )
    }

    private fun onGamesLoaded(games: List<GbGame>) {
        // Names match ignoring case, and only the first match is used.
        val lotto = games.firstOrNull { it.name.equals("Lotto", true) }
        if (lotto != null) {
            lottoLabel.set(gameInfoProvider.getGameName(lotto))
        }

        val euro = games.firstOrNull { it.name.equals("EuroMillionen", true) }
        if (euro != null) {
            euroLabel.set(gameInfoProvider.getGameName(euro))
        }
    }

    private fun onGamesError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * Public so the screen can refresh the balance; each call adds another subscription to
     * disposables.
     */
    fun loadBalance() {
        disposables.add(
            purseModel.getPurseBalance()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { onPurseBalance(it) },
                    { onPurseError(it) }
                )
        )
    }

    private fun onPurseError(e: Throwable) {
        e.printStackTrace()
        loading.set(false)
    }

    private fun onPurseBalance(data: PurseBalance) {
        loading.set(false)

        // Example: a total of 12345 gives 123.45 and the text Verfügbar € 123.45.
        val balance = data.getTotalBalance() / 100.0
        this.balance.set(balance)

        // Formats the stored field rather than the local value; both hold the same number at this
        // point.
        state.get()?.balanceText?.set("Verfügbar € " + amountFormat.format(this.balance.get()))
    }

    fun openPurchase() {
        // Nothing happens when no actor is attached.
        actor?.openUrl(DeepLinkRouter.ScreenLinks.ticketScanLink)
    }
}
