/*
 * Maps each backend platform operation to an HTTP request and returns the reply as an RxJava2
 * stream, through an implementation that Retrofit builds at runtime. A caller builds a request
 * object, calls the matching method and subscribes. The converter registered on the Retrofit
 * instance then turns the body into JSON and decodes the reply into the paired response type. All
 * methods but one are JSON POSTs. The exception, confirmLoyaltyUser, is a GET to a URL the caller
 * supplies and returns a Completable.
 */
package at.fensadex.app.network

import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformActivateAboRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformAppMessagesRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCancelAboRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCheckScratchTicketRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformConfirmRecoveryCodeRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateAdHocRecoveryCodeRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateBetslipForReplayedTicketRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateDonationVoucherRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateEuromillionBetslipRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateEuromillionSystemBetslipRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateInstantVoucherRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateLottoBetslipRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateLottoSystemBetslipRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreatePayInBarcodeRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreatePayOutBarcodeRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerLoyaltyCreateInitialRewardRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerLoyaltyDeactivateRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerLoyaltyDeclineInvitationRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerLoyaltyDetailRegistrationRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerLoyaltyEmailRegistrationRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerLoyaltyEmailUpdateRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerLoyaltyGetProfileRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerLoyaltyInfoRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerLoyaltyResendActivationLinkRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerLoyaltyUpdateProfileRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCustomerOptoutRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformDeactivatePurseRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformDeleteBetslipRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformEurobonPursePayInRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformEuromillionInitRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformEuromillionSystemInitRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGenerateSecurityKeysRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGetAboDetailRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGetAbosRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGetAllFreeBetslipsRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGetNewsletterStatusRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGetRecoveryCodeRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGetSignatureTokenRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformInstallationTokenRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformLottoInitRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformLottoSystemInitRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformMobileAppVersionRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformNewsletterRegistrationRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformPlayTicketRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformPurseInfoRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformPursePayInRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformPushMessageSubscriptionRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformRecoveryRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformRemoveAboRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformRemoveTicketFromAppRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformSetCustomerLimitsRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformSpendVoucherDonationRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformStoreAboRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformTicketDetailsWithWinNotificationSubscriptionRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformTicketsOverviewRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformActivateAboResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformAppMessagesResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCancelAboResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCheckScratchTicketResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformConfirmRecoveryCodeResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreateAdHocRecoveryCodeResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreateBetslipResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreateDonationVoucherResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreateInstantVoucherResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreatePayInBarcodeResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreatePayOutBarcodeResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyCreateInitialRewardResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyDeactivateResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyDeclineInvitationResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyDetailRegistrationResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyEmailRegistrationResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyEmailUpdateResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyGetProfileResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyInfoResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyResendActivationLinkResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyUpdateProfileResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerOptoutResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformDeactivatePurseResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformDeleteBetslipResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEurobonPursePayInResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionSystemInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGenerateSecurityKeysResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGetAboDetailResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGetAbosResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGetAllFreeBetslipsResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGetNewsletterStatusResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGetRecoveryCodeResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGetSignatureTokenResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformInstallationTokenResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoSystemInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformMobileAppVersionResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformNewsletterRegistrationResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPlayTicketResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPurseInfoResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPursePayInResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPushMessageSubscriptionResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformRecoveryResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformRemoveAboResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformRemoveTicketFromAppResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformSetCustomerLimitsResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformSpendVoucherDonationResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformStoreAboResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformTicketDetailsWithWinNotificationSubscriptionResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformTicketsOverviewResponse

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * All POST calls here share one path and one fixed query string, so the request body type is the
 * only thing that tells the calls apart. Because the path starts with "/", Retrofit resolves it
 * against the host of the base URL and drops any path the base URL carries. Every call is cold:
 * nothing is sent until the Observable is subscribed, and each new subscription sends the request
 * again. With the RxJava2 call adapter, a successful call emits the decoded body once and then
 * completes, and a non-2xx status arrives as an HttpException error instead of an item.
 */
interface PlatformApi {

    /**
     * The Content-Type header only labels the body as JSON. The actual bytes come from the
     * converter configured on the Retrofit instance, so that converter must really produce JSON
     * for this label to be true.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun playTicket(@Body request: PlatformPlayTicketRequest): Observable<PlatformPlayTicketResponse>

    /**
     * The apId query value is fixed inside the annotation on every POST except registerNewsletter.
     * Changing the app id therefore means editing each of these annotations one by one.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun getInstallationToken(@Body request: PlatformInstallationTokenRequest): Observable<PlatformInstallationTokenResponse>

    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun optOutCustomer(@Body request: PlatformCustomerOptoutRequest): Observable<PlatformCustomerOptoutResponse>

    /**
     * The reply is decoded into PlatformCustomerLoyaltyGetProfileResponse. A 2xx body that the
     * converter cannot decode reaches onError as the converter's own exception, not as an
     * HttpException, so error handlers need to expect both kinds.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun getCustomerLoyaltyProfile(@Body request: PlatformCustomerLoyaltyGetProfileRequest): Observable<PlatformCustomerLoyaltyGetProfileResponse>

    /**
     * Retry operators, or a second subscriber, send this write again. Callers that want exactly
     * one send should subscribe once or share the Observable.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun setCustomerLimits(@Body request: PlatformSetCustomerLimitsRequest): Observable<PlatformSetCustomerLimitsResponse>

    /**
     * Disposing the subscription cancels the underlying HTTP call on the client only. If the
     * request has already reached the server, its effect can still take place even though no
     * result is delivered.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun createPayInBarcode(@Body request: PlatformCreatePayInBarcodeRequest): Observable<PlatformCreatePayInBarcodeResponse>

    /**
     * Decodes into PlatformCreateBetslipResponse. Five betslip-creating calls here share that
     * type: lotto, euromillion, replayed ticket, and both system variants. One result handler can
     * therefore serve all of them.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun createLottoBetslip(@Body request: PlatformCreateLottoBetslipRequest): Observable<PlatformCreateBetslipResponse>

    /**
     * Shares its response type with createLottoBetslip. Only the request type differs between the
     * two calls.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun createEuromillionBetslip(@Body request: PlatformCreateEuromillionBetslipRequest): Observable<PlatformCreateBetslipResponse>

    /**
     * A betslip for a replayed ticket is answered with the same PlatformCreateBetslipResponse as a
     * newly created betslip. The same downstream code can handle both.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun createReplayedTicketBetslip(@Body request: PlatformCreateBetslipForReplayedTicketRequest): Observable<PlatformCreateBetslipResponse>

    /**
     * The thread this call runs on depends on the call adapter factory and on any subscribeOn. A
     * synchronous adapter subscribed on the Android main thread would do network I/O on that
     * thread.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun createPayOutBarcode(@Body request: PlatformCreatePayOutBarcodeRequest): Observable<PlatformCreatePayOutBarcodeResponse>

    /**
     * One of four recovery calls, together with confirmRecoveryCode, recover and
     * createAdHocRecoveryCode. Each has its own request and response types, and this interface
     * enforces no order among them. Any required sequence must be kept by the calling code.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun getRecoveryCode(@Body request: PlatformGetRecoveryCodeRequest): Observable<PlatformGetRecoveryCodeResponse>

    /**
     * The request type is separate from the one used by getRecoveryCode. Data from that earlier
     * reply reaches this call only if the caller copies it into this request.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun confirmRecoveryCode(@Body request: PlatformConfirmRecoveryCodeRequest): Observable<PlatformConfirmRecoveryCodeResponse>

    /**
     * The reply is decoded into PlatformRecoveryResponse, a type distinct from both recovery-code
     * responses. A handler written for one of those replies cannot be reused here.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun recover(@Body request: PlatformRecoveryRequest): Observable<PlatformRecoveryResponse>

    /**
     * The return type is Observable, but at most one item arrives. Callers that want a Single can
     * apply singleOrError() without losing data.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun getAppMessages(@Body request: PlatformAppMessagesRequest): Observable<PlatformAppMessagesResponse>

    /**
     * A separate call from updateCustomerLoyaltyEmail further down. Both go to the same endpoint
     * and differ only in their request and response types.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun registerCustomerLoyaltyEmail(@Body request: PlatformCustomerLoyaltyEmailRegistrationRequest): Observable<PlatformCustomerLoyaltyEmailRegistrationResponse>

    /**
     * Has its own response type, PlatformEuromillionInitResponse. The matching betslip call
     * returns the shared PlatformCreateBetslipResponse, so an init reply and a create reply cannot
     * be handled by the same code.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun initEuromillion(@Body request: PlatformEuromillionInitRequest): Observable<PlatformEuromillionInitResponse>

    /**
     * The lotto counterpart of initEuromillion. initLottoSystem further down is a separate call
     * with its own types.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun initLotto(@Body request: PlatformLottoInitRequest): Observable<PlatformLottoInitResponse>

    /**
     * One of six abo calls: getAbos, getAboDetail, storeAbo, activateAbo, removeAbo and cancelAbo.
     * Each has its own request and response types.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun getAboDetail(@Body request: PlatformGetAboDetailRequest): Observable<PlatformGetAboDetailResponse>

    /**
     * Subscribing sends the store request. Without a subscriber nothing happens, so a caller that
     * ignores the returned Observable never stores anything.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun storeAbo(@Body request: PlatformStoreAboRequest): Observable<PlatformStoreAboResponse>

    /**
     * removeAbo and cancelAbo are distinct calls with distinct request types. Nothing in this
     * interface makes one of them imply the other.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun removeAbo(@Body request: PlatformRemoveAboRequest): Observable<PlatformRemoveAboResponse>

    /**
     * Any precondition, such as whether an abo must be stored first, is not encoded here. The call
     * goes out whenever it is subscribed.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun activateAbo(@Body request: PlatformActivateAboRequest): Observable<PlatformActivateAboResponse>

    /**
     * A fourth recovery call with its own request type. Its reply does not share a type with
     * getRecoveryCode, so the two replies cannot be handled interchangeably.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun createAdHocRecoveryCode(@Body request: PlatformCreateAdHocRecoveryCodeRequest): Observable<PlatformCreateAdHocRecoveryCodeResponse>

    /**
     * The system variant of initEuromillion, with a separate request and response pair. Its reply
     * type differs from the plain init reply.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun initEuromillionSystem(@Body request: PlatformEuromillionSystemInitRequest): Observable<PlatformEuromillionSystemInitResponse>

    /**
     * Like the other betslip-creating calls, this one decodes into PlatformCreateBetslipResponse
     * even though it follows a system-specific init.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun createEuromillionSystemBetslip(@Body request: PlatformCreateEuromillionSystemBetslipRequest): Observable<PlatformCreateBetslipResponse>

    /**
     * Also answered with PlatformCreateBetslipResponse. Lotto and euromillion betslips, in plain
     * or system form, end in the same result type.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun createLottoSystemBetslip(@Body request: PlatformCreateLottoSystemBetslipRequest): Observable<PlatformCreateBetslipResponse>

    // Unlike the other calls, the apId is supplied by the caller here.
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?skipSession=true")
    fun registerNewsletter(@Body request: PlatformNewsletterRegistrationRequest, @Query("apId") apId: String): Observable<PlatformNewsletterRegistrationResponse>

    /**
     * Unlike registerNewsletter, this call always sends the fixed apId. A status check therefore
     * uses lottoAppAndroid even when registration was made under a different apId supplied by the
     * caller.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun getNewsletterStatus(@Body request: PlatformGetNewsletterStatusRequest): Observable<PlatformGetNewsletterStatusResponse>

    /**
     * Paired by name with getAboDetail. The two replies are different types, so data from this
     * reply is not a substitute for a detail reply.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun getAbos(@Body request: PlatformGetAbosRequest): Observable<PlatformGetAbosResponse>

    /**
     * Free betslips come back in their own response type, PlatformGetAllFreeBetslipsResponse. That
     * type is separate from the shared PlatformCreateBetslipResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun getAllFreeBetslips(@Body request: PlatformGetAllFreeBetslipsRequest): Observable<PlatformGetAllFreeBetslipsResponse>

    /**
     * One of the purse calls, with payInPurse and deactivatePurse. Each is a separate request type
     * sent to the same endpoint.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun getPurseInfo(@Body request: PlatformPurseInfoRequest): Observable<PlatformPurseInfoResponse>

    /**
     * The lotto system init. Its reply type differs from initLotto's, so callers need a separate
     * handler for it.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun initLottoSystem(@Body request: PlatformLottoSystemInitRequest): Observable<PlatformLottoSystemInitResponse>

    /**
     * A distinct operation from removeAbo, with its own request and response types.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun cancelAbo(@Body request: PlatformCancelAboRequest): Observable<PlatformCancelAboResponse>

    /**
     * Subscribing sends the deactivation again each time. Retrying after a timeout can therefore
     * repeat the request to the server.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun deactivatePurse(@Body request: PlatformDeactivatePurseRequest): Observable<PlatformDeactivatePurseResponse>

    /**
     * Separate from payInEurobonPurse further down. The two pay-in calls use different request and
     * response types.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun payInPurse(@Body request: PlatformPursePayInRequest): Observable<PlatformPursePayInResponse>

    /**
     * Returns a token inside PlatformGetSignatureTokenResponse. How the token is used afterwards
     * is up to the caller, since nothing in this interface consumes it.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun getSignatureToken(@Body request: PlatformGetSignatureTokenRequest): Observable<PlatformGetSignatureTokenResponse>

    /**
     * One of the voucher calls, with createDonationVoucher and spendVoucherDonation. Each has its
     * own types.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun createInstantVoucher(@Body request: PlatformCreateInstantVoucherRequest): Observable<PlatformCreateInstantVoucherResponse>

    /**
     * Creating and spending a donation voucher are separate requests. A voucher identifier from
     * this reply reaches spendVoucherDonation only if the caller passes it on.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun createDonationVoucher(@Body request: PlatformCreateDonationVoucherRequest): Observable<PlatformCreateDonationVoucherResponse>

    /**
     * Being a write, this call is repeated by any retry or resubscription, as with the other
     * writes here.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun spendVoucherDonation(@Body request: PlatformSpendVoucherDonationRequest): Observable<PlatformSpendVoucherDonationResponse>

    /**
     * Loyalty info and the loyalty profile (getCustomerLoyaltyProfile) are separate calls with
     * separate reply types.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun getCustomerLoyaltyInfo(@Body request: PlatformCustomerLoyaltyInfoRequest): Observable<PlatformCustomerLoyaltyInfoResponse>

    /**
     * Nothing here reverses this deactivation. The interface contains no reactivation call for
     * customer loyalty.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun deactivateCustomerLoyalty(@Body request: PlatformCustomerLoyaltyDeactivateRequest): Observable<PlatformCustomerLoyaltyDeactivateResponse>

    /**
     * The subscription result is delivered once, like every other Observable here, and is not a
     * stream of later win notifications.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun subscribeTicketDetailsWithWinNotification(@Body request: PlatformTicketDetailsWithWinNotificationSubscriptionRequest): Observable<PlatformTicketDetailsWithWinNotificationSubscriptionResponse>

    @GET
    fun confirmLoyaltyUser(@Url url: String, @Query("viewMode") viewMode: String = "app"): Completable

    /**
     * The generated keys come back inside PlatformGenerateSecurityKeysResponse. The body goes
     * through the same converter as every other request here.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun generateSecurityKeys(@Body request: PlatformGenerateSecurityKeysRequest): Observable<PlatformGenerateSecurityKeysResponse>

    /**
     * Updates an existing loyalty email, as opposed to registerCustomerLoyaltyEmail. The two share
     * the endpoint but use different request types.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun updateCustomerLoyaltyEmail(@Body request: PlatformCustomerLoyaltyEmailUpdateRequest): Observable<PlatformCustomerLoyaltyEmailUpdateResponse>

    /**
     * The update counterpart of getCustomerLoyaltyProfile. Its request and response types are
     * separate from the get call's.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun updateCustomerLoyaltyProfile(@Body request: PlatformCustomerLoyaltyUpdateProfileRequest): Observable<PlatformCustomerLoyaltyUpdateProfileResponse>

    /**
     * Detail registration has its own request type, distinct from the email registration call, and
     * is sent as its own POST.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun registerCustomerLoyaltyDetail(@Body request: PlatformCustomerLoyaltyDetailRegistrationRequest): Observable<PlatformCustomerLoyaltyDetailRegistrationResponse>

    /**
     * Removes a ticket through the platform call. Any copy of that ticket held locally by the app
     * is not touched by this interface.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun removeTicketFromApp(@Body request: PlatformRemoveTicketFromAppRequest): Observable<PlatformRemoveTicketFromAppResponse>

    /**
     * Eurobon pay-in uses its own request and response pair. It is separate from payInPurse.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun payInEurobonPurse(@Body request: PlatformEurobonPursePayInRequest): Observable<PlatformEurobonPursePayInResponse>

    /**
     * Each subscription sends the resend request again. Subscribing twice asks the server twice.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun resendCustomerLoyaltyActivationLink(@Body request: PlatformCustomerLoyaltyResendActivationLinkRequest): Observable<PlatformCustomerLoyaltyResendActivationLinkResponse>

    /**
     * Like the other writes here, this call is repeated by retry or resubscription, so one
     * subscription means one creation request.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun createCustomerLoyaltyInitialReward(@Body request: PlatformCustomerLoyaltyCreateInitialRewardRequest): Observable<PlatformCustomerLoyaltyCreateInitialRewardResponse>

    /**
     * The overview arrives as one decoded reply. Refreshing it means subscribing again, which
     * sends a new POST.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun getTicketsOverview(@Body request: PlatformTicketsOverviewRequest): Observable<PlatformTicketsOverviewResponse>

    /**
     * The subscription request is a single POST with a single reply. No push messages arrive
     * through this Observable.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun subscribePushMessages(@Body request: PlatformPushMessageSubscriptionRequest): Observable<PlatformPushMessageSubscriptionResponse>

    /**
     * The scratch ticket check shares the endpoint with every other POST here. Its request type is
     * the only thing that distinguishes it.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun checkScratchTicket(@Body request: PlatformCheckScratchTicketRequest): Observable<PlatformCheckScratchTicketResponse>

    /**
     * A betslip is deleted only when this Observable is subscribed. Creating the Observable alone
     * does nothing.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun deleteBetslip(@Body request: PlatformDeleteBetslipRequest): Observable<PlatformDeleteBetslipResponse>

    /**
     * The version check also carries the fixed apId lottoAppAndroid in its query, like the other
     * POSTs.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun getMobileAppVersion(@Body request: PlatformMobileAppVersionRequest): Observable<PlatformMobileAppVersionResponse>

    /**
     * The last loyalty call here. Declining an invitation uses its own request type and is not
     * tied to any other loyalty call in this interface.
     */
    @Headers("Content-Type: application/json")
    @POST("/html/platformService?apId=lottoAppAndroid&skipSession=true")
    fun declineCustomerLoyaltyInvitation(@Body request: PlatformCustomerLoyaltyDeclineInvitationRequest): Observable<PlatformCustomerLoyaltyDeclineInvitationResponse>

}
