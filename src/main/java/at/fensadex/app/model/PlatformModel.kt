/*
 * Turns ticket, voucher, message, newsletter and push requests into PlatformApi calls, stamping
 * most requests with the installation token read from TokenProvider at call time. Most methods
 * return the API's Observable untouched, so nothing is sent until the caller subscribes;
 * registerPushSubscriptions and registerNewsletter instead subscribe themselves on ioScheduler and
 * report to a ResultCallback on mainScheduler. loadMessages keeps the time of the last forced load
 * in private SharedPreferences, and requestInstallationToken copies the loyalty state from its
 * response into LoyaltyService. Voucher requests also carry the credential pair from
 * SecurityModel.
 */
package at.fensadex.app.model

import android.content.Context
import android.content.SharedPreferences

import at.fensadex.app.FensadexApp
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.model2.TicketService
import at.fensadex.app.model2.TokenProvider
import at.fensadex.app.network.PlatformApi

import com.peldelio.lotterysupportlibrary.platformservice.entities.AppMessage
import com.peldelio.lotterysupportlibrary.platformservice.entities.AppPushSubscription
import com.peldelio.lotterysupportlibrary.platformservice.entities.WinqueryTicket
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformAppMessagesRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCheckScratchTicketRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateDonationVoucherRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateInstantVoucherRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerOptoutRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGetAllFreeBetslipsRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGetNewsletterStatusRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformInstallationTokenRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformNewsletterRegistrationRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformPushMessageSubscriptionRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformRemoveTicketFromAppRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformTicketDetailsWithWinNotificationSubscriptionRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformTicketsOverviewRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCheckScratchTicketResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreateDonationVoucherResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreateInstantVoucherResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerOptoutResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGetAllFreeBetslipsResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGetNewsletterStatusResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformInstallationTokenResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformNewsletterRegistrationResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformRemoveTicketFromAppResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformTicketDetailsWithWinNotificationSubscriptionResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformTicketsOverviewResponse

import io.reactivex.Observable
import io.reactivex.Scheduler

import org.joda.time.DateTime

import timber.log.Timber

/**
 * context is used only in init to open the preferences and is not kept as a field.
 */
class PlatformModel(context: Context, private val mainScheduler: Scheduler,
                    private val ioScheduler: Scheduler,
                    private val platformService: PlatformApi,
                    private val securityHelper: SecurityModel,
                    private val installationTokenModel: TokenProvider,
                    private val loyaltyModel: LoyaltyService) : TicketService {
    private val preferences: SharedPreferences
    /**
     * One editor is created in init and reused; each write on it is followed by apply(), which
     * commits asynchronously.
     */
    private val preferencesEditor: SharedPreferences.Editor


    init {
        FensadexApp.component.inject(this)
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        preferencesEditor = preferences.edit()
    }

    companion object {
        private const val PREFS_NAME = "prefs_platformmodel"

        /**
         * Holds the epoch milliseconds of the last forced message load; only loadMessages reads or
         * writes it.
         */
        private const val KEY_LAST_UPDATE = "pref_message_last_update"
    }

    /**
     * The request is built with its no-arg constructor and filled in through apply; the response
     * Observable is returned as is, unsubscribed.
     */
    override fun optOutCustomer(email: String): Observable<PlatformCustomerOptoutResponse> {
        val responseObservable = platformService.optOutCustomer(
                PlatformCustomerOptoutRequest().apply {
                    installationToken = installationTokenModel.getToken()
                    this.email = email
                }
        )

        return responseObservable
    }

    override fun loadTicketsOverview(page: Int, pageSize: Int): Observable<PlatformTicketsOverviewResponse> {
        // The three tab names are fixed and sent in this order on every call; page and pageSize
        // pass through unchecked.
        val tabs = ArrayList<String>()
        tabs.add("INPROGRESS")
        tabs.add("WINNING")
        tabs.add("FINISHED")

        return platformService.getTicketsOverview(PlatformTicketsOverviewRequest(installationTokenModel.getToken(), page, pageSize, tabs))
    }

    /**
     * Works purely in memory and mutates the given ticket: each draw winning gets the
     * participation with the same drawNo and gameId. If several match, the last one in
     * drawParticipations wins; if none match, participation stays as it was. A null winnings or
     * drawWinning returns the ticket untouched.
     */
    override fun verifyWinqueryTicket(ticket: WinqueryTicket): WinqueryTicket {
        ticket.winnings?.drawWinning?.forEach {
            ticket.ticketPickDetail.drawParticipations.forEach { participation ->
                if (it.drawNo == participation.drawNo && it.gameId == participation.gameId) {
                    it.participation = participation
                }
            }
        }

        return ticket
    }

    override fun createInstantVoucher(ticketId: String, ticketChecksum: String): Observable<PlatformCreateInstantVoucherResponse> {
        // Credentials are read once when the method is called, not when the Observable is
        // subscribed; first and second become the last two constructor arguments.
        val credentials = securityHelper.getCredentials()

        return platformService.createInstantVoucher(
            PlatformCreateInstantVoucherRequest(installationTokenModel.getToken(), ticketId, ticketChecksum,
                    credentials.first, credentials.second)
        )
    }

    override fun checkScratchTicket(ticketId: String, checksum: String): Observable<PlatformCheckScratchTicketResponse> {
        // Unlike the other requests, this one carries no installation token, only the ticket id
        // and checksum.
        return platformService.checkScratchTicket(PlatformCheckScratchTicketRequest(ticketId, checksum))
    }

    override fun loadMessages(force: Boolean): Observable<List<AppMessage>> {
        val request = PlatformAppMessagesRequest()
        request.installationToken = installationTokenModel.getToken()

        // Forced loads always ask from DateTime.now().minusMonths(3). Otherwise the stored time is used,
        // raised to that bound if it is older, so an unforced request never reaches further back
        // than a forced one. With no stored value the bound itself is used.
        val lastUpdate = if (force)
            DateTime.now().minusMonths(3)
        else {
            val sharedDate = DateTime.now().minusMonths(3)
            // Example: a value stored one month ago is used as is; one stored five months ago is
            // raised to three months ago.
            DateTime(preferences.getLong(KEY_LAST_UPDATE, sharedDate.millis)).let {
                if (it < sharedDate) {
                    sharedDate
                } else {
                    it
                }
            }
        }

        request.creationTimeAfter = lastUpdate

        // The stored time changes only here, on a forced load whose response has a message list;
        // unforced loads never write it, so they keep asking from the same point.
        return platformService.getAppMessages(request).map { response ->
            if (response.appMessages == null) {
                // A null list becomes an empty one, and the stored time is left unchanged even on
                // a forced load.
                ArrayList<AppMessage>()
            } else {
                if (force) {
                    // Messages created before the previously stored update are marked as read
                    val previousUpdate = DateTime(preferences.getLong(KEY_LAST_UPDATE, DateTime.now().minusMonths(3).millis))
                    val current = DateTime.now()
                    preferencesEditor.putLong(KEY_LAST_UPDATE, current.millis).apply()

                    response.appMessages.forEach {
                        // isBefore is strict, so a message created exactly at previousUpdate stays
                        // unread.
                        if (it.creationTime.isBefore(previousUpdate)) {
                            it.isRead = true
                        }
                    }
                }

                // The flags are set on the response's own list, which is returned rather than
                // copied.
                response.appMessages
            }
        }
    }

    override fun registerPushSubscriptions(subscriptions: List<AppPushSubscription>, callback: ResultCallback<Boolean>) {
        Timber.d("subscribePush")

        val request = PlatformPushMessageSubscriptionRequest()
        request.installationToken = installationTokenModel.getToken()
        request.appPushSubscriptions = subscriptions

        // Subscribes immediately and drops the returned Disposable; the response body is ignored,
        // each success emission calls onResult(true) and an error calls onError, both on
        // mainScheduler.
        platformService.subscribePushMessages(request).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe({ response ->
            callback.onResult(true)
        }, { error ->
            callback.onError(error)
        })
    }

    override fun requestInstallationToken(publicKey: String?): Observable<PlatformInstallationTokenResponse> {
        Timber.d("registerInstallation")

        val request = PlatformInstallationTokenRequest()
        request.installationToken = installationTokenModel.getToken()
        request.publicKey = publicKey

        // doOnNext stores the loyalty state before subscribers see the response; a null state is
        // stored as NOT_INVITED. A null publicKey is sent as is.
        return platformService.getInstallationToken(request).doOnNext { response ->
            loyaltyModel.setLoyaltyToken(response.customerLoyaltyState ?: "NOT_INVITED")
        }
    }

    override fun loadFreeBetslips(): Observable<PlatformGetAllFreeBetslipsResponse> {
        val request = PlatformGetAllFreeBetslipsRequest()
        // The app version comes from FensadexApp rather than from a parameter.
        request.appVersion = FensadexApp.appVersionName
        request.installationToken = installationTokenModel.getToken()

        return platformService.getAllFreeBetslips(request)
    }

    override fun removeTicketFromApp(ticketId: String): Observable<PlatformRemoveTicketFromAppResponse> {
        Timber.d("removeTicket")

        val request = PlatformRemoveTicketFromAppRequest()
        request.installationToken = installationTokenModel.getToken()
        request.ticketId = ticketId

        return platformService.removeTicketFromApp(request)
    }

    override fun registerNewsletter(email: String, drawDay1: Int, drawDay2: Int, drawDay3: Int, callback: ResultCallback<PlatformNewsletterRegistrationResponse>) {
        Timber.d("registerNewsletter")

        val request = PlatformNewsletterRegistrationRequest()
        request.installationToken = installationTokenModel.getToken()
        request.email = email

        // Like registerPushSubscriptions this subscribes itself, but hands the whole response to
        // onResult.
        platformService.registerNewsletter(request, "NLLOTAPP").subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe({ response ->
            callback.onResult(response)
        }, { error ->
            callback.onError(error)
        })
    }

    override fun createDonationVoucher(ticketId: String, ticketChecksum: String, email: String): Observable<PlatformCreateDonationVoucherResponse> {
        val credentials = securityHelper.getCredentials()

        // Same credential handling as createInstantVoucher, with the email placed between the
        // checksum and the credentials.
        return platformService.createDonationVoucher(
            PlatformCreateDonationVoucherRequest(installationTokenModel.getToken(), ticketId, ticketChecksum, email, credentials.first, credentials.second)
        )
    }

    override fun loadTicketDetails(ticketId: String, barcode: String?): Observable<PlatformTicketDetailsWithWinNotificationSubscriptionResponse> {
        Timber.d("getTicketDetails")

        val request = PlatformTicketDetailsWithWinNotificationSubscriptionRequest()
        request.installationToken = installationTokenModel.getToken()
        request.ticketId = ticketId
        // barcode may be null and is set without checks.
        request.barcode = barcode

        return  platformService.subscribeTicketDetailsWithWinNotification(request)
    }

    /**
     * Returned unsubscribed, like most methods here; the request holds only the token and the
     * email.
     */
    override fun getNewsletterStatus(email: String): Observable<PlatformGetNewsletterStatusResponse> {
        val request = PlatformGetNewsletterStatusRequest()
        request.installationToken = installationTokenModel.getToken()
        request.email = email

        return platformService.getNewsletterStatus(request)
    }
}
