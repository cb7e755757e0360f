/*
 * Fetches the rule data for Lotto or EuroMillionen from InitDataRepository on the IO scheduler,
 * delivers it on the main scheduler and turns each response into a single GameRuleSet. Callers
 * attach a view and then call init, which starts the fetch for the named game and sets the tip,
 * joker and quick-tip values. The custom setters push each change to the view at once. saveState
 * writes the current counts, and for Lotto also the quick-tip flag, to GameDefaultsPrefs.
 * detachView drops the view and disposes pending subscriptions, so responses that arrive after
 * detach are not delivered.
 */
package at.fensadex.app.presenter

import android.util.Log
import at.fensadex.app.callback2.ProgressView
import at.fensadex.app.exception.PresenterException
import at.fensadex.app.model.GameDefaultsPrefs
import at.fensadex.app.model.InitDataRepository
import at.fensadex.app.util.GameUtils
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoInitResponse
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class GameRulesPresenter(
    private val gameRuleModel: InitDataRepository,
    private val superQuickTipModel: GameDefaultsPrefs,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) {
    /**
     * This is null outside attach/detach, so every call to the view is null-safe and does nothing
     * while no view is attached.
     */
    private var gameRulesView: ProgressView? = null
    /**
     * This holds both fetch subscriptions. clear() disposes them but keeps the container usable
     * for a later init.
     */
    private val disposables = CompositeDisposable()
    var gameName = ""
        private set
    /**
     * This stays empty until a load succeeds, and each success replaces the whole list.
     */
    var gameRules: List<GameRuleSet> = ArrayList()
        private set
    /**
     * Every assignment, including the one in init, also enables or disables the view's button.
     */
    var superQuickTipEnabled = false
        set(superQuickTipEnabled) {
            field = superQuickTipEnabled
            gameRulesView?.setButtonEnabled(superQuickTipEnabled)
        }
    /**
     * The value is -1 until init sets it. The setter reports it to the view under the current
     * gameName.
     */
    var tipsCount = -1
        set(tipsCount) {
            field = tipsCount
            gameRulesView?.updateValue(gameName, tipsCount)
        }
    var jokersCount = -1
        set(jokersCount) {
            field = jokersCount
            gameRulesView?.showBadge(gameName, jokersCount)
        }

    private fun loadEuroMillionenRules() {
        gameRulesView?.showProgress(GameUtils.getGameDrawable("EuroMillionen"))
        disposables.add(
            gameRuleModel.fetchEuromillionInit()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { response -> onEuroMillionenRulesLoaded(response) },
                    { throwable -> onEuroMillionenRulesError(throwable) }
                )
        )

    }

    fun attachView(view: ProgressView) {
        gameRulesView = view
    }

    fun detachView(view: ProgressView) {
        gameRulesView = null
        disposables.clear()
    }

    fun init(
        gameName: String,
        tipsCount: Int,
        jokersCount: Int,
        superQuickTipEnabled: Boolean?
    ) {
        // gameName is assigned first because the tipsCount and jokersCount setters below pass it
        // to the view.
        this.gameName = gameName
        // Any other name starts no fetch, but the counts and the flag are still applied.
        if (gameName == "Lotto") {
            loadLottoRules()
        } else if (gameName == "EuroMillionen") {
            loadEuroMillionenRules()
        }
        this.tipsCount = tipsCount
        this.jokersCount = jokersCount
        // A null flag keeps the current value and triggers no setButtonEnabled call.
        if (superQuickTipEnabled != null) {
            this.superQuickTipEnabled = superQuickTipEnabled
        }
    }

    fun saveState() {
        superQuickTipModel.setDefaultTipCount(gameName, tipsCount)
        superQuickTipModel.setDefaultJokerCount(gameName, jokersCount)
        // Only Lotto stores the quick-tip flag; the counts are stored for any game name.
        if (gameName == "Lotto") {
            superQuickTipModel.setLottoPlusDefault(superQuickTipEnabled)
        }
    }

    private fun loadLottoRules() {
        gameRulesView?.showProgress(GameUtils.getGameDrawable("Lotto"))
        disposables.add(
            gameRuleModel.fetchLottoInit()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { response -> onLottoRulesLoaded(response) },
                    { throwable -> onLottoRulesError(throwable) })
        )
    }

    private fun onLottoRulesLoaded(platformLottoInitResponse: PlatformLottoInitResponse) {
        val ruleSets: MutableList<GameRuleSet> = ArrayList()
        val messages = platformLottoInitResponse.messages
        // When the server returns error messages, the first description is logged, the view gets
        // an error, and gameRules keeps its previous value.
        if (messages != null && messages.errorMessages != null) {
            if (messages.errorMessages != null) {
                Log.d(TAG, "ERROR: " + "platformLottoInitResponse - " + messages.errorMessages.messageList[0].description)
            }
            gameRulesView?.onError2(PresenterException("Fehler: Spielregeln konnten nicht geladen werden!"))
            gameRulesView?.setLoading(false)
            return
        }
        // When there are no error messages, defaultValues is read directly and supplies both the
        // tip options and the joker maximum.
        val tipsCountList =
            platformLottoInitResponse.defaultValues.tipsCountOptions
        val jokersAmount =
            platformLottoInitResponse.defaultValues.maxJokersCount
        // Sub type "Normal" and jokers allowed are fixed here; only the tip options and the
        // maximum joker count come from the server.
        ruleSets.add(GameRuleSet("Lotto", "Normal", tipsCountList, true, jokersAmount))
        if (!ruleSets.isEmpty()) {
            gameRules = ruleSets
            gameRulesView?.setLoading(false)
        } else {
            gameRulesView?.onError2(PresenterException("Fehler: Spielregeln konnten nicht geladen werden!"))
        }
    }

    /**
     * Errors from the request itself are logged and passed to the view unchanged, and loading is
     * turned off.
     */
    private fun onLottoRulesError(throwable: Throwable) {
        Log.d(TAG, "ERROR: " + throwable.message)
        gameRulesView?.onError2(throwable)
        gameRulesView?.setLoading(false)
    }

    private fun onEuroMillionenRulesLoaded(platformEuromillionInitResponse: PlatformEuromillionInitResponse) {
        val ruleSets: MutableList<GameRuleSet> = ArrayList()
        val messages = platformEuromillionInitResponse.messages
        // This uses the same error-message handling as the Lotto path: log, send a
        // PresenterException to the view, stop loading, and leave gameRules unchanged.
        if (messages != null && messages.errorMessages != null) {
            if (messages.errorMessages != null) {
                Log.d(TAG, "ERROR: " + "platformEuromillionInitResponse - " + messages.errorMessages.messageList[0].description)
            }
            gameRulesView?.onError2(PresenterException("Fehler: Spielregeln konnten nicht geladen werden!"))
            gameRulesView?.setLoading(false)
            return
        }
        val tipsCountList =
            platformEuromillionInitResponse.defaultValues.tipsCountOptions
        val jokersAmount =
            platformEuromillionInitResponse.defaultValues.maxJokersCount
        // The rule set has the same shape as the Lotto one but is labelled "EuroMillionen".
        ruleSets.add(GameRuleSet("EuroMillionen", "Normal", tipsCountList, true, jokersAmount))
        if (!ruleSets.isEmpty()) {
            gameRules = ruleSets
            gameRulesView?.setLoading(false)
        } else {
            gameRulesView?.onError2(PresenterException("Fehler: Spielregeln konnten nicht geladen werden!"))
        }
    }

    private fun onEuroMillionenRulesError(throwable: Throwable) {
        Log.d(TAG, "ERROR: " + throwable.message)
        gameRulesView?.onError2(throwable)
        gameRulesView?.setLoading(false)
    }

    /**
     * subGameType and isJokerAllowed are plain constructor parameters, not properties, so they
     * cannot be read from an instance.
     */
    inner class GameRuleSet(
        val mainGameType: String,
        subGameType: String,
        val tipsOptions: List<Int>,
        isJokerAllowed: Boolean,
        val maxJokersCount: Int
    )

    companion object {
        /**
         * This is the tag for the Log.d calls in this class.
         */
        private const val TAG = "x0"
    }
}
