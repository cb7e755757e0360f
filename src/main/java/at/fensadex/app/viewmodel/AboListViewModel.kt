/*
 * Drives the abo overview list: loadAbos fetches abos on the io scheduler, and on the main
 * scheduler the result records tracking counts, becomes status-grouped header and item children,
 * and toggles the screen's menu entry. Each item view model gets one shared listener. That
 * listener either shows a delete confirmation whose OK button calls deleteAbo, or loads the full
 * ticket and opens its settings deep link. A successful delete reloads the list. Injection in init
 * must run before any loading method, since the lateinit fields are filled only there.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.api.entity.AboTicket
import at.fensadex.app.analytics.UserProperty
import at.fensadex.app.entity.DialogConfiguration
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.ui.activity.AbosOverviewActivity
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.DeepLinkRouter

import com.peldelio.lotterysupportlibrary.common.AboInfo
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformRemoveAboResponse

import java.util.ArrayList

import javax.inject.Inject

import io.reactivex.Scheduler
import timber.log.Timber

/**
 * View Model for Abos Overview
 */
class AboListViewModel(private val abosOverviewInteractor: AbosOverviewActivity.MenuVisibilityListener) : CompositeViewModel() {

    @Inject
    lateinit var mainScheduler: Scheduler

    @Inject
    lateinit var ioScheduler: Scheduler

    @Inject
    lateinit var purseModel: PurseAboService

    @Inject
    lateinit var resourceModel : StringResolver

    @Inject
    lateinit var trackingModel: EventListener

    /**
     * Starts true so the list shows progress before the first load. It is set false on load
     * success or error, after a ticket lookup ends and after a delete ends, and set true again
     * only when a delete begins.
     */
    val loading = ObservableBoolean(true)

    val deleteEnabled = ObservableBoolean(true)

    /**
     * Shared by every AboInfoViewModel built in buildAboItems.
     */
    private val itemListener: AboActionListener

    init {
        FensadexApp.component.inject(this)

        itemListener = object : AboActionListener {

            // The OK button carries a DeleteConfirmAction for the given number, so deletion only
            // starts after confirmation; no action is set for the No button here.
            override fun showDeleteDialog(aboToDelete: Int) {
                getListener()?.showDialog(DialogConfiguration().apply {
                    message = resourceModel.getString(R.string.my_abos_alert_delete_description)
                    posBtnText = resourceModel.getString(R.string.general_ok)
                    posBtnAction = DeleteConfirmAction(this@AboListViewModel, aboToDelete)
                    negBtnText = resourceModel.getString(R.string.general_no)
                })
            }

            // Loads the full ticket for this number and hands it to openAboTicket; doOnTerminate
            // clears loading on both success and error.
            override fun requestDelete(ticketNumber: Int) {
                disposables.add(
                    purseModel.loadAboTicket(ticketNumber)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .doOnTerminate { hideLoading() }
                        .subscribe({openAboTicket(it)}, {onTicketError(it)}))
            }

            private fun hideLoading() {
                this@AboListViewModel.loading.set(false)
            }

            private fun openAboTicket(aboTicket: AboTicket) {
                val ticketJson = AppUtils.toJson(aboTicket)
                // When the ticket cannot be turned into JSON, nothing is opened and no message is
                // shown.
                if(ticketJson != null) {
                    // The type string picks the settings screen, e.g. "LottoTicket" goes to the
                    // lotto link; any other type shows the general error message.
                    when (aboTicket.type) {
                        "LottoTicket" -> {
                            getListener()?.openDeepLink(DeepLinkRouter.ScreenLinks.lottoAboSettingsLink, mapOf(Pair("aboTicket", ticketJson)))
                        }
                        "EuromillionTicket" -> {
                            getListener()?.openDeepLink(DeepLinkRouter.ScreenLinks.eumlAboSettingsLink, mapOf(Pair("aboTicket", ticketJson)))
                        }
                        else -> {
                            Timber.d("unknown ticket type")
                            getListener()?.showMessageId(R.string.general_error)
                        }
                    }
                }
            }

            private fun onTicketError(error: Throwable) {
                error.printStackTrace()
                getListener()?.showErrorSnackbar(error.message)
            }
        }
    }

    private class AboStatusComparator : Comparator<AboInfo> {
        /**
         * Orders by status string with compareValues, so a null status sorts first and the rest go
         * alphabetically, e.g. "AKTIV" before "DEAKTIVIERT".
         */
        override fun compare(p0: AboInfo, p1: AboInfo): Int = compareValues(p0.status, p1.status)
    }

    private fun onAbosLoaded(abos: List<AboInfo>) {
        // Only the exact statuses "AKTIV" and "DEAKTIVIERT" are counted; abos with any other
        // status fall into neither property.
        trackingModel.setUserProperty(UserProperty.AboActivated(abos.filter { it.status == "AKTIV" }.size))
        trackingModel.setUserProperty(UserProperty.AboDeactivated(abos.filter { it.status == "DEAKTIVIERT" }.size))

        this@AboListViewModel.loading.set(false)
        val items = buildAboItems(abos)
        this@AboListViewModel.children.set(items)

        // Abo Info click should be hidden if
        // - there are no abos
        // - purse hasn't been activated
        abosOverviewInteractor.onVisibilityChanged(!abos.isEmpty() && purseModel.isAboActive())
    }

    private fun onAbosLoadError(error: Throwable) {
        this@AboListViewModel.loading.set(false)
        error.printStackTrace()
        getListener()?.showErrorSnackbar(error.message)
    }

    private fun buildAboItems(abos: List<AboInfo>): List<BaseViewModel> {
        val items = ArrayList<BaseViewModel>()

        val sortedAbos = abos.sortedWith(AboStatusComparator())
        // groupBy keeps first-seen key order, so groups follow the sorted status order. For
        // example, [DEAKTIVIERT, AKTIV, AKTIV] yields an AKTIV header with two items, then a
        // DEAKTIVIERT header with one.
        val groupedAbos = sortedAbos.groupBy { it.status }

        for (group in groupedAbos) {
            // A null status becomes a header with an empty name.
            val groupName = group.key ?: ""
            items.add(HeaderItem(groupName))
            for (abo in group.value) {
                items.add(AboInfoViewModel(abo, itemListener))
            }
        }

        return items
    }


    /**
     * Function object used as the dialog's positive action; invoking it starts deleteAbo for the
     * stored number.
     */
    private class DeleteConfirmAction(
            private val vm : AboListViewModel,
            private val aboToDelete : Int) : () -> Unit {
        override fun invoke() {
            vm.deleteAbo(aboToDelete)
        }
    }


    private fun deleteAbo(aboToDelete: Int) {
        // Shows progress for the delete; doOnTerminate clears it on success and error alike, while
        // a success also triggers a full reload through loadAbos.
        this@AboListViewModel.loading.set(true)
        disposables.add(
                purseModel.removeAbo(aboToDelete)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .doOnTerminate { onDeleteFinished() }
                        .subscribe({ onDeleteResponse(it) }, { onDeleteError(it) }))
    }

    private fun onDeleteFinished() {
        this@AboListViewModel.loading.set(false)
    }

    private fun onDeleteResponse(response: PlatformRemoveAboResponse) {
        loadAbos()
    }

    private fun onDeleteError(error: Throwable) {
        error.printStackTrace()
    }

    /**
     * Fills the list. The screen calls it on every resume, and it also runs after every successful
     * delete.
     */
    fun loadAbos() {
        // Has no doOnTerminate, so onAbosLoaded and onAbosLoadError each clear loading themselves;
        // each call adds a new disposable.
        disposables.add(
                purseModel.loadAbos()
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe({ onAbosLoaded(it) }, { onAbosLoadError(it) }))
    }

    /**
     * Opens the link for creating an abo, on a click in the list, as the menu's create entry does.
     * It does not load the list.
     */
    fun openInfo() {
        getListener()?.selectGame(DeepLinkRouter.BaseLinks.createAboLink)
    }

    interface AboActionListener {
        fun showDeleteDialog(aboToDelete: Int)
        fun requestDelete(ticketNumber: Int)
    }
}
