/*
 * Serves JSON content pages, budget values and voucher creation for purchase-related screens.
 * showPage and showGenericPage attach the view, turn loading on and ask the page repository for a
 * page with this presenter as the callback; onResult or onError then turns loading off. Budget
 * changes go to the budget tracker, after which the view receives the current budget and expenses.
 * Voucher requests run on ioScheduler and report on mainScheduler, showing a confirmation, a link
 * or the error message.
 */
package at.fensadex.app.presenter

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.callback2.ExtendedPurchaseView
import at.fensadex.app.callback2.PurchaseView
import at.fensadex.app.entity.JSONPage
import at.fensadex.app.model.BudgetTracker
import at.fensadex.app.model.JsonPageRepository
import at.fensadex.app.model.ResultCallback
import at.fensadex.app.model.SettingsModel
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.model2.TicketService
import at.fensadex.app.analytics.Screen
import at.fensadex.app.util.DeepLinkRouter
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreateDonationVoucherResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreateInstantVoucherResponse
import io.reactivex.Scheduler

/**
 * Implements ResultCallback<JSONPage> itself, so every repository page request reports back to
 * this presenter.
 */
class SupportPresenter(
    private val mainScheduler: Scheduler, private val ioScheduler: Scheduler,
    private val jsonPageModel: JsonPageRepository,
    private val budgetModel: BudgetTracker, private val settingsModel: SettingsModel,
    private val platformModel: TicketService, private val resourceModel: StringResolver
) : ResultCallback<JSONPage> {

    private var view: ExtendedPurchaseView? = null

    /**
     * Snapshot read at construction and re-read only when the privacy page is shown; the analytics
     * setter changes it and saves it.
     */
    private var settings = settingsModel.getSettings()

    var isAnalyticsEnabled: Boolean
        get() = settings.isAnalyticsEnabled
        set(enabled) {
            settings.isAnalyticsEnabled = enabled
            settingsModel.updateSettings(settings)
        }

    init {
        FensadexApp.component.inject(this)
    }

    /**
     * Only the loading state is turned off; the view gets no message for a failed page load.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()

        view?.setLoading(false)
    }

    override fun onResult(result: JSONPage) {
        view?.showPage(result)
        view?.setLoading(false)
    }

    fun createDonationVoucher(ticketId: String, ticketChecksum: String, email: String) {
        platformModel.createDonationVoucher(ticketId, ticketChecksum, email)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ response -> onDonationVoucherCreated(response) },
                { error -> onDonationVoucherError(error) })
    }

    private fun onDonationVoucherCreated(response: PlatformCreateDonationVoucherResponse) {
        view?.showConfirmation()
    }

    /**
     * Shows the throwable's message, or the generic error string when that message is null.
     */
    private fun onDonationVoucherError(error: Throwable) {
        error.printStackTrace()

        val message = error.message
        view?.showMessage(message ?: resourceModel.getString(R.string.general_error))
    }

    fun createInstantVoucher(ticketId: String, ticketChecksum: String) {
        platformModel.createInstantVoucher(ticketId, ticketChecksum)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ response -> onInstantVoucherCreated(response) },
                { error -> onInstantVoucherError(error) })
    }

    /**
     * The response content is not used; the view only receives the depot link.
     */
    private fun onInstantVoucherCreated(response: PlatformCreateInstantVoucherResponse) {
        view?.showTitle(DeepLinkRouter.BaseLinks.myDepotLink)
    }

    private fun onInstantVoucherError(error: Throwable) {
        error.printStackTrace()

        val message = error.message
        view?.showMessage(message ?: resourceModel.getString(R.string.general_error))
    }

    /**
     * Reads both values fresh from the tracker on each call.
     */
    private fun updateBudgetView() {
        val budget = budgetModel.getBudget()
        val offset = budgetModel.getExpenses()
        view?.setOffset(budget, offset)
    }

    fun resetBudget() {
        budgetModel.resetBudget()
    }

    /**
     * Maps the four known identifiers to analytics screens; any other identifier, including a
     * generic page path, yields null.
     */
    fun getAnalyticsPageFromJsonPage(jsonPageIdentifier: String): Screen? {
        when (jsonPageIdentifier) {
            "support" -> return Screen.SupportScreen()
            "myBudget" -> return Screen.PlayerProtectionScreen()
            "privacyPolicy" -> return Screen.PrivacyScreen()
            "imprint" -> return Screen.ImpressumScreen()
        }

        return null
    }

    /**
     * Passes the amount to addExpenses, then pushes the current budget and expenses to the view.
     */
    fun setBudgetLow(budget: Float) {
        budgetModel.addExpenses(budget)
        updateBudgetView()
    }

    fun setBudgetHigh(budget: Float) {
        budgetModel.setBudget(budget)
        updateBudgetView()
    }

    /**
     * An unknown identifier turns loading on but requests no page, so loading stays on. The
     * support page does not update the budget view, and the privacy page also reloads the settings
     * snapshot.
     */
    fun showPage(extendedPurchaseView: ExtendedPurchaseView, jsonPageIdentifier: String) {
        view = extendedPurchaseView
        extendedPurchaseView.setLoading(true)

        when (jsonPageIdentifier) {
            "support" -> jsonPageModel.getSupport(this)
            "privacyPolicy" -> {
                jsonPageModel.getDataAgreement(this)

                settings = settingsModel.getSettings()

                updateBudgetView()
            }
            "myBudget" -> {
                jsonPageModel.getPlayerProtection(this)

                updateBudgetView()
            }
            "imprint" -> {
                jsonPageModel.getImprint(this)

                updateBudgetView()
            }
        }
    }

    /**
     * The budget view is updated before the page request, and the path is handed to the repository
     * unchanged.
     */
    fun showGenericPage(extendedPurchaseView: ExtendedPurchaseView, genericJSONPagePath: String) {
        view = extendedPurchaseView
        extendedPurchaseView.setLoading(true)

        updateBudgetView()

        jsonPageModel.getJsonPage(this, genericJSONPagePath)
    }

    /**
     * The argument is ignored; page callbacks and voucher results that arrive later find no view.
     */
    fun detachView(basePurchaseView: PurchaseView) {
        view = null
    }
}
