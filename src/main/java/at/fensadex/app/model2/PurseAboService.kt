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

import m.b.q_2

interface PurseAboService {

    fun isAboAllowed(): Boolean

    fun isPurseEnabled(): Boolean

    fun isAuthenticated(): Boolean

    fun isAboActive(): Boolean

    /**
     * ticketId is an Int here, while TicketService takes ticket ids as String.
     */
    fun loadAboTicket(ticketId: Int): q_2<AboTicket>

    /**
     * systemId is the only nullable argument. The amount is a Long, unlike the String amount in
     * createDonationVoucher.
     */
    fun playTicket(playableTicket: Ticket,
                   reportPromotion: String,
                   systemId: Long?,
                   betslipSerial: String,
                   betslipKey: String,
                   amount: Long,
                   retailKey: String): q_2<PlatformPlayTicketResponse>

    fun createRecoveryCode(): q_2<PlatformCreateAdHocRecoveryCodeResponse>

    fun confirmRecoveryCode(recoveryCode: String): q_2<PlatformConfirmRecoveryCodeResponse>

    fun requestSessionToken(consoleKey: String): q_2<PlatformInstallationTokenResponse>

    /**
     * fetchPurseBalance and getPurseBalance share one signature and return type.
     */
    fun fetchPurseBalance(): q_2<PurseBalance>

    fun getPurseBalance(): q_2<PurseBalance>

    fun getPurseInfo(): q_2<PlatformPurseInfoResponse>

    fun loadAbos(): q_2<List<AboInfo>>

    /**
     * Returns nothing. loadAbos is the call that yields the abo list.
     */
    fun refreshAbos()

    fun clearAboCache()

    fun activateAbo(aboId: Int): q_2<PlatformActivateAboResponse>

    fun removeAbo(aboId: Int): q_2<PlatformRemoveAboResponse>

    fun cancelAbo(aboId: Int): q_2<PlatformCancelAboResponse>

    fun setCustomerLimits(customerLimits: Int): q_2<PlatformSetCustomerLimitsResponse>

    /**
     * aboId is a String here but an Int in activateAbo, removeAbo and cancelAbo. customerLimits
     * may be null, unlike in setCustomerLimits.
     */
    fun storeAbo(aboId: String, renewalPeriod: Int, playableTicket: Ticket, customerLimits: Int?): q_2<PlatformStoreAboResponse>

    fun getRecoveryCode(): q_2<PlatformGetRecoveryCodeResponse>

    fun setRemindersEnabled(isEnabled: Boolean)

    /**
     * Wraps its Boolean in q_2, unlike the plain Boolean checks at the top.
     */
    fun isRecoveryPending(): q_2<Boolean>

    fun loadPurseTransactions(): q_2<List<PurseTransaction>>

    fun spendVoucherDonation(projectId: String): q_2<PlatformSpendVoucherDonationResponse>

    fun startPursePayIn(consoleKey: String): q_2<PlatformPursePayInResponse>

    fun createPayInBarcode(amount: Long): q_2<PlatformCreatePayInBarcodeResponse>

    fun startEurobonPayIn(consoleKey: String): q_2<PlatformEurobonPursePayInResponse>

    /**
     * Both arguments may be null, unlike createPayInBarcode, which requires an amount.
     */
    fun createPayOutBarcode(amount: Long?, consoleKey: String?): q_2<PlatformCreatePayOutBarcodeResponse>

    fun loadPurseInfo(purses: List<String>): q_2<PlatformPurseInfoResponse>

    fun resetPurse()

    fun isPurseLinked(): q_2<Boolean>

    fun updatePurseCode(barcode: String)

    fun getSignatureToken(): q_2<PlatformGetSignatureTokenResponse>

    /**
     * Returned directly as a non-null String, not through q_2 like getSignatureToken.
     */
    fun getPurseToken(): String

}
