/*
 * Sits between a BetslipView and the betslip and game-rule models. Each model call is subscribed
 * on ioScheduler and observed on mainScheduler, and all subscriptions go into one
 * CompositeDisposable that detach clears. attach stores the view and loads the rules of four
 * games; the results go into two maps that hasValidTipCount and getTipsCountWarningMessage read
 * later. Until those rules arrive, Lotto and EuroMillionen Normal slips fail the tip-count check
 * and get an empty warning. Changes such as favoriting, adding or deleting end by showing the
 * updated betslip or reloading the list.
 */
package at.fensadex.app.presenter

import at.fensadex.app.FensadexApp
import at.fensadex.app.callback2.BetslipView
import at.fensadex.app.entity.tipp2go.Betslip
import at.fensadex.app.entity.tipp2go.NoTip
import at.fensadex.app.exception.APIException
import at.fensadex.app.model.BetslipService
import at.fensadex.app.model.InitDataRepository
import timber.log.Timber

import com.peldelio.lotterysupportlibrary.common.Tip
import com.peldelio.lotterysupportlibrary.platformservice.entities.DefaultValues
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionSystemInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoSystemInitResponse

import java.util.HashMap
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class BetslipPresenter(
        private val mainScheduler: Scheduler,
        private val ioScheduler: Scheduler,
        private val betslipModel: BetslipService,
        private val gameRuleModel: InitDataRepository) {

    /**
     * This is set by attach and nulled by detach; callbacks reach it with ?. so results that
     * arrive while no view is attached are dropped.
     */
    private var view: BetslipView? = null
    private val disposables = CompositeDisposable()
    /**
     * Keys have the form game/subtype, for example "Lotto/System"; all four are filled only after
     * loadGameRules succeeds.
     */
    private val defaultValuesByKey = HashMap<String, DefaultValues>()
    /**
     * Only the two Normal keys are ever filled here.
     */
    private val tipsCountWarningMessages = HashMap<String, String>()

    init {
        FensadexApp.component.inject(this)
    }

    /**
     * Used by favorite and unfavorite after they change the flag on the in-memory object; on
     * success the view shows the betslip that updateBetslip emits.
     */
    private fun persistBetslip(betslip: Betslip<out Tip>) {
        disposables.add(betslipModel.updateBetslip(betslip)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ this.onBetslipPersisted(it) }, { this.onPersistError(it) }))
    }

    private fun onBetslipPersisted(betslip: Betslip<*>) {
        view?.showBetslip(betslip)
    }

    private fun onPersistError(e: Throwable) {
        e.printStackTrace()
    }

    fun unfavorite(betslip: Betslip<out Tip>) {
        betslip.isFavorite = false
        persistBetslip(betslip)
    }

    /**
     * Attaching loads only the game rules; the betslip list is loaded when loadBetslips is called.
     */
    fun attach(view: BetslipView) {
        this.view = view
        loadGameRules()
    }

    /**
     * clear disposes every pending subscription so no callback runs for the old view, and unlike
     * dispose it lets the presenter be attached and used again.
     */
    fun detach(view: BetslipView) {
        this.view = null
        disposables.clear()
    }

    /**
     * A null betslip or one whose barcode is already stored only triggers a reload of the list; a
     * new one is saved first and reloaded after the save succeeds.
     */
    fun addFreeBetslip(betslip: Betslip<NoTip>?) {
        if (betslip == null) {
            loadBetslips()
            return
        }

        // Already stored betslips are only reloaded, not saved again
        if (betslipModel.hasBarcode(betslip.associatedEBetslipBarcode)) {
            loadBetslips()
            return
        }

        disposables.add(betslipModel.saveBetslip(betslip)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ this.onFreeBetslipAdded(betslip, it) }, { this.onAddFreeBetslipError(it) }))
    }

    private fun onFreeBetslipAdded(betslip: Betslip<NoTip>, savedBetslip: Betslip<*>) {
        Timber.d("Added Free Betslip: " + betslip.associatedEBetslipBarcode)
        loadBetslips()
    }

    private fun onAddFreeBetslipError(e: Throwable) {
        e.printStackTrace()
    }

    fun favorite(betslip: Betslip<out Tip>) {
        betslip.isFavorite = true
        persistBetslip(betslip)
    }

    /**
     * The check applies only to Lotto and EuroMillionen Normal slips; every other game or subtype
     * returns true. A checked slip is valid when its tip count is one of tipsCountOptions: with
     * options {6, 12}, a slip with 6 tips passes and one with 5 fails. If the rules are missing or
     * have no options, it returns false.
     */
    fun hasValidTipCount(betslip: Betslip<*>): Boolean {

        if (betslip.mainGameType == "Lotto") {
            if (betslip.mainGameSubType == "Normal") {
                val defaultValues = defaultValuesByKey["Lotto/Normal"] ?: return false

                return defaultValues.tipsCountOptions != null && defaultValues.tipsCountOptions.contains(betslip.tips.size)
            }
        } else if (betslip.mainGameType == "EuroMillionen") {
            if (betslip.mainGameSubType == "Normal") {
                val defaultValues = defaultValuesByKey["EuroMillionen/Normal"] ?: return false

                return defaultValues.tipsCountOptions != null && defaultValues.tipsCountOptions.contains(betslip.tips.size)
            }
        }

        return true
    }

    /**
     * The model emits the number of deleted rows, which is logged before the list is reloaded.
     */
    fun deleteBetslip(betslipId: Int) {
        disposables.add(betslipModel.deleteBetslipById(betslipId)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ this.onBetslipDeleted(it) }, { this.onDeleteError(it) }))
    }

    private fun onBetslipDeleted(integer: Int?) {
        Timber.d("SUCCESS: delteBetslip deleted " + integer + " items")
        loadBetslips()
    }

    private fun onDeleteError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * view!! requires an attached view when this is called, or it throws; the loading flag is
     * cleared in both the success and the error callback.
     */
    fun loadBetslips() {
        view!!.setLoading(true)
        disposables.add(betslipModel.allBetslips
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ this.onBetslipsLoaded(it) }, { this.onBetslipsLoadError(it) }))
    }

    private fun onBetslipsLoaded(list: List<Betslip<*>>) {
        view?.showBetslips(list)
        view?.setLoading(false)
    }

    /**
     * The view receives a fixed APIException message instead of the original throwable, which is
     * only printed.
     */
    private fun onBetslipsLoadError(e: Throwable) {
        Timber.d("ERROR: Failed loading Betslips!")
        view?.onError2(APIException("ERROR: Failed loading Betslips!"))
        view?.setLoading(false)
        e.printStackTrace()
    }

    // Loads the rules of all four games together and caches their defaults and warnings
    private fun loadGameRules() {
        // zip emits once, after all four init calls have each emitted. An error from any one of
        // them goes to onGameRulesError, and then nothing is cached.
        disposables.add(Observable.zip(gameRuleModel.fetchLottoInit(), gameRuleModel.fetchLottoSystemInit(),
                gameRuleModel.fetchEuromillionInit(), gameRuleModel.fetchEuromillionSystemInit(),
                { platformLottoInitResponse: PlatformLottoInitResponse, platformLottoSystemInitResponse: PlatformLottoSystemInitResponse, platformEuromillionInitResponse: PlatformEuromillionInitResponse, platformEuromillionSystemInitResponse: PlatformEuromillionSystemInitResponse -> this.combineInitResponses(platformLottoInitResponse, platformLottoSystemInitResponse, platformEuromillionInitResponse, platformEuromillionSystemInitResponse) })
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ this.onGameRulesLoaded(it) }, { this.onGameRulesError(it) }))
    }

    /**
     * This returns Unit, so the zipped stream carries no data; the maps filled here are the only
     * result. System defaults are stored, but no warning is kept for the System subtypes.
     */
    private fun combineInitResponses(platformLottoInitResponse: PlatformLottoInitResponse, platformLottoSystemInitResponse: PlatformLottoSystemInitResponse, platformEuromillionInitResponse: PlatformEuromillionInitResponse, platformEuromillionSystemInitResponse: PlatformEuromillionSystemInitResponse) {
        tipsCountWarningMessages["Lotto/Normal"] = platformLottoInitResponse.tipsCountWarningMessage
        tipsCountWarningMessages["EuroMillionen/Normal"] = platformEuromillionInitResponse.tipsCountWarningMessage

        defaultValuesByKey["Lotto/Normal"] = platformLottoInitResponse.defaultValues
        defaultValuesByKey["Lotto/System"] = platformLottoSystemInitResponse.defaultValues
        defaultValuesByKey["EuroMillionen/Normal"] = platformEuromillionInitResponse.defaultValues
        defaultValuesByKey["EuroMillionen/System"] = platformEuromillionSystemInitResponse.defaultValues
    }

    private fun onGameRulesLoaded(unit: Unit) {
        Timber.d("gameRules loaded")
    }

    private fun onGameRulesError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.onError2(throwable)
    }

    /**
     * Any subtype of a game gets that game's Normal warning; other games, or rules not yet loaded,
     * give "".
     */
    fun getTipsCountWarningMessage(betslip: Betslip<*>): String {
        if (betslip.mainGameType == "Lotto") {
            return tipsCountWarningMessages["Lotto/Normal"] ?: return ""
        } else if (betslip.mainGameType == "EuroMillionen") {
            return tipsCountWarningMessages["EuroMillionen/Normal"] ?: return ""
        }

        return ""
    }
}
