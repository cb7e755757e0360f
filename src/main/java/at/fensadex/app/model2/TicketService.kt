/*
 * Declares ticket, message, voucher, newsletter and token operations. Most return RxJava
 * Observables of typed platform responses, but registerPushSubscriptions and registerNewsletter
 * report through a ResultCallback and return Unit, and verifyWinqueryTicket answers synchronously.
 * Voucher and scratch-ticket calls name a product by an aggregatorId and productId pair.
 */
package at.fensadex.app.model2

import at.fensadex.app.model.ResultCallback

import com.peldelio.lotterysupportlibrary.platformservice.entities.AppMessage
import com.peldelio.lotterysupportlibrary.platformservice.entities.AppPushSubscription
import com.peldelio.lotterysupportlibrary.platformservice.entities.WinqueryTicket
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

interface TicketService {

    /**
     * The Boolean isWorker is the only input; results arrive as whole AppMessage lists.
     */
    fun loadMessages(isWorker: Boolean): Observable<List<AppMessage>>

    /**
     * The result comes through the callback, not a return value; the list type allows an empty
     * list.
     */
    fun registerPushSubscriptions(subscriptions: List<AppPushSubscription>, callback: ResultCallback<Boolean>)

    fun loadFreeBetslips(): Observable<PlatformGetAllFreeBetslipsResponse>

    /**
     * page and pageSize are plain Ints, with no type-level bounds against zero or negative values.
     */
    fun loadTicketsOverview(page: Int, pageSize: Int): Observable<PlatformTicketsOverviewResponse>

    /**
     * Shares the aggregatorId and productId pair with createInstantVoucher and checkScratchTicket,
     * and adds an amount.
     */
    fun createDonationVoucher(aggregatorId: String, productId: String, amount: String): Observable<PlatformCreateDonationVoucherResponse>

    /**
     * projectId may be null; removeTicketFromApp needs only the ticketId.
     */
    fun loadTicketDetails(ticketId: String, projectId: String?): Observable<PlatformTicketDetailsWithWinNotificationSubscriptionResponse>

    fun removeTicketFromApp(ticketId: String): Observable<PlatformRemoveTicketFromAppResponse>

    fun createInstantVoucher(aggregatorId: String, productId: String): Observable<PlatformCreateInstantVoucherResponse>

    fun optOutCustomer(messageUuid: String): Observable<PlatformCustomerOptoutResponse>

    /**
     * The birth date arrives as three separate Ints with no type-level range, and the response
     * comes through the callback.
     */
    fun registerNewsletter(email: String, birthDay: Int, birthMonth: Int, birthYear: Int, callback: ResultCallback<PlatformNewsletterRegistrationResponse>)

    /**
     * Unlike PurseAboService.requestSessionToken, which emits the same response type, the key here
     * may be null.
     */
    fun requestInstallationToken(secretKey: String?): Observable<PlatformInstallationTokenResponse>

    fun getNewsletterStatus(email: String): Observable<PlatformGetNewsletterStatusResponse>

    /**
     * Takes and returns a WinqueryTicket directly, with no Observable or callback around it.
     */
    fun verifyWinqueryTicket(winqueryTicket: WinqueryTicket): WinqueryTicket

    fun checkScratchTicket(aggregatorId: String, productId: String): Observable<PlatformCheckScratchTicketResponse>
}
