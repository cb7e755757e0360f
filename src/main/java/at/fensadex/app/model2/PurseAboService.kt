/*
 * Declares purse and Abo operations in three styles: synchronous Boolean and String reads, calls
 * returning RxJava Observables of typed responses, and Unit-returning methods that report nothing
 * back. The Abo calls load, store, activate, remove and cancel, and refresh or clear a cache; the
 * purse calls cover balances, transactions, pay-ins, barcodes, recovery codes and tokens.
 */
package at.fensadex.app.model2

import at.fensadex.app.api.entity.AboTicket
import at.fensadex.app.entity.PurseBalance

import com.peldelio.lotterysupportlibrary.common.AboInfo
import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseTransaction
import com.peldelio.lotterysupportlibrary.platformservice.entities.Ticket
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformActivateAboResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCancelAboResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformConfirmRecoveryCodeResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreateAdHocRecoveryCodeResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreatePayInBarcodeResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreatePayOutBarcodeResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEurobonPursePayInResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGetRecoveryCodeResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGetSignatureTokenResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformInstallationTokenResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPlayTicketResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPurseInfoResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPursePayInResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformRemoveAboResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformSetCustomerLimitsResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformSpendVoucherDonationResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformStoreAboResponse

import io.reactivex.Observable

interface PurseAboService {

    /**
     * Returns an Observable, while isPurseEnabled, isAuthenticated and isAboActive answer
     * synchronously.
     */
    fun isAboAllowed(): Observable<Boolean>

    fun isPurseEnabled(): Boolean

    fun isAuthenticated(): Boolean

    fun isAboActive(): Boolean

    /**
     * Takes an Int ticket id and emits the app's own AboTicket entity rather than a platform
     * response.
     */
    fun loadAboTicket(ticketId: Int): Observable<AboTicket>

    /**
     * playableTicket, reportPromotion and systemId may be null. The amount is a Long, unlike the String amount in
     * createDonationVoucher.
     */
    fun playTicket(playableTicket: Ticket?,
                   reportPromotion: String?,
                   systemId: Long?,
                   betslipSerial: String,
                   betslipKey: String,
                   amount: Long,
                   retailKey: String): Observable<PlatformPlayTicketResponse>

    fun createRecoveryCode(): Observable<PlatformCreateAdHocRecoveryCodeResponse>

    /**
     * Takes the code as a String, while createRecoveryCode and getRecoveryCode take no input.
     */
    fun confirmRecoveryCode(recoveryCode: String): Observable<PlatformConfirmRecoveryCodeResponse>

    /**
     * Emits the same PlatformInstallationTokenResponse type as
     * TicketService.requestInstallationToken, but here the key is non-null.
     */
    fun requestSessionToken(consoleKey: String): Observable<PlatformInstallationTokenResponse>

    /**
     * Same signature as getPurseBalance below; both emit PurseBalance through an Observable.
     */
    fun fetchPurseBalance(): Observable<PurseBalance>

    fun getPurseBalance(): Observable<PurseBalance>

    fun getPurseInfo(): Observable<PlatformPurseInfoResponse>

    /**
     * Each emitted item is a whole AboInfo list, so an empty list is a valid emission.
     */
    fun loadAbos(): Observable<List<AboInfo>>

    /**
     * Returns Unit, as does clearAboCache, so neither gives the caller a completion or error
     * signal.
     */
    fun refreshAbos()

    fun clearAboCache()

    fun activateAbo(aboId: Int): Observable<PlatformActivateAboResponse>

    fun removeAbo(aboId: Int): Observable<PlatformRemoveAboResponse>

    fun cancelAbo(aboId: Int): Observable<PlatformCancelAboResponse>

    /**
     * Takes a non-null Int, while storeAbo accepts a nullable customerLimits.
     */
    fun setCustomerLimits(customerLimits: Int): Observable<PlatformSetCustomerLimitsResponse>

    /**
     * Unlike playTicket, requires a non-null Ticket; aboId is a String here but an Int in
     * activateAbo, removeAbo and cancelAbo.
     */
    fun storeAbo(aboId: String, renewalPeriod: Int, playableTicket: Ticket, customerLimits: Int?): Observable<PlatformStoreAboResponse>

    fun getRecoveryCode(): Observable<PlatformGetRecoveryCodeResponse>

    fun setRemindersEnabled(isEnabled: Boolean)

    /**
     * Wraps its Boolean in Observable, unlike the plain Boolean checks at the top.
     */
    fun isRecoveryPending(): Observable<Boolean>

    fun loadPurseTransactions(): Observable<List<PurseTransaction>>

    fun spendVoucherDonation(projectId: String): Observable<PlatformSpendVoucherDonationResponse>

    fun startPursePayIn(consoleKey: String): Observable<PlatformPursePayInResponse>

    fun createPayInBarcode(amount: Long): Observable<PlatformCreatePayInBarcodeResponse>

    fun startEurobonPayIn(consoleKey: String): Observable<PlatformEurobonPursePayInResponse>

    /**
     * Both arguments are nullable, whereas createPayInBarcode requires a non-null Long amount.
     */
    fun createPayOutBarcode(amount: Long?, consoleKey: String?): Observable<PlatformCreatePayOutBarcodeResponse>

    /**
     * Emits the same PlatformPurseInfoResponse as getPurseInfo, but takes a list of purse Strings;
     * the type accepts an empty list.
     */
    fun loadPurseInfo(purses: List<String>): Observable<PlatformPurseInfoResponse>

    fun resetPurse()

    fun isPurseLinked(): Boolean

    fun updatePurseCode(barcode: String)

    /**
     * Emits a platform response, while getPurseToken below returns a String directly.
     */
    fun getSignatureToken(): Observable<PlatformGetSignatureTokenResponse>

    fun getPurseToken(): String

}
