/*
 * Keeps a lottery purse's state in memory and in SharedPreferences, and wraps the platform calls
 * for purse money, recovery codes and subscriptions ("abos"). Three BehaviorSubjects hold the
 * latest purse info, the balance and an active flag, and callers read them through hide(). Network
 * results that carry purse data are pushed into those subjects. Every balance emission passes
 * through one subscriber set up in init, which compares it with the stored amounts, sends
 * analytics and persists the new amounts. Every request carries the installation token, and the
 * money and recovery calls also send the credential pair from securityModel.
 */
package at.fensadex.app.model

import timber.log.Timber
import android.content.SharedPreferences

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.analytics.AnalyticsEvent
import at.fensadex.app.analytics.UserProperty
import at.fensadex.app.api.entity.AboTicket
import at.fensadex.app.entity.PurseBalance
import at.fensadex.app.model2.CredentialsProvider
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.model2.TokenProvider
import at.fensadex.app.network.PlatformApi
import at.fensadex.app.util.gameCode
import at.fensadex.app.util.getInfoMessageKey
import at.fensadex.app.util.getPurseLimit
import at.fensadex.app.util.getRemainingLimit
import at.fensadex.app.util.withErrorMessage

import com.peldelio.lotterysupportlibrary.common.AboInfo
import com.peldelio.lotterysupportlibrary.platformservice.entities.CustomerLimit
import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseTransaction
import com.peldelio.lotterysupportlibrary.platformservice.entities.Ticket
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformActivateAboRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCancelAboRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformConfirmRecoveryCodeRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateAdHocRecoveryCodeRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreatePayInBarcodeRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreatePayOutBarcodeRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformDeactivatePurseRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformEurobonPursePayInRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGetAboDetailRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGetAbosRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGetRecoveryCodeRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGetSignatureTokenRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformInstallationTokenRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformPlayTicketRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformPurseInfoRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformPursePayInRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformRecoveryRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformRemoveAboRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformSetCustomerLimitsRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformSpendVoucherDonationRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformStoreAboRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformActivateAboResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCancelAboResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreateAdHocRecoveryCodeResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreatePayInBarcodeResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreatePayOutBarcodeResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEurobonPursePayInResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGetRecoveryCodeResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformInstallationTokenResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPlayTicketResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPurseInfoResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPursePayInResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformRemoveAboResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformSetCustomerLimitsResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformSpendVoucherDonationResponse

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Constructor-injected collaborators: ioScheduler runs the background subscriptions, and
 * sharedPrefs persists the balance, the flags and the recovery-code state between launches.
 */
class PurseRepositoryImpl(
        private val ioScheduler: Scheduler,
        private val platformService: PlatformApi,
        private val sharedPrefs: SharedPreferences,
        private val budgetModel: BudgetTracker,
        private val trackingModel: EventListener,
        private val securityModel: CredentialsProvider,
        private val resourceModel: StringResolver,
        private val installationTokenModel: TokenProvider,
        private val loyaltyModel: LoyaltyService) : PurseAboService {

    /**
     * Latest purse info from loadPurseInfo or clearAboCache. It stays empty until one of them
     * succeeds or clearAboCache fails, and refreshPurseBalance falls back on it.
     */
    private val purseInfoSubject: BehaviorSubject<PlatformPurseInfoResponse> = BehaviorSubject.create<PlatformPurseInfoResponse>()

    /**
     * Balance stream. init seeds it with the stored balance before anything else is emitted.
     */
    private val purseBalanceSubject: BehaviorSubject<PurseBalance> = BehaviorSubject.create<PurseBalance>()

    /**
     * Active flag, created with false so getValue() always has a value; init then overwrites it
     * with the stored flag.
     */
    private val isPurseActiveSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Read once at construction and afterwards changed only through updatePurseCode, which keeps
     * this field and the stored copy equal.
     */
    private var recoveryCodeState =
            sharedPrefs.getString("recoveryCodeState", "NOT_CREATED")!!

    /**
     * Last seen amounts in minor units (analytics divides by 100). The init subscriber uses them
     * as the baseline for its increase and decrease figures.
     */
    private var purseBalance = 0L
    private var purseDonation = 0L

    /**
     * The stored values are restored before the subscription starts. The BehaviorSubject replays
     * the seeded value to the subscriber, and since that value carries a donation of 0, it is
     * compared with the restored donation like any later update.
     */
    init {
        FensadexApp.component.inject(this)
        isPurseActiveSubject.onNext(sharedPrefs.getBoolean("isPurseActive", false))
        purseBalance = sharedPrefs.getLong("purseBalance", 0)
        purseDonation = sharedPrefs.getLong("purseDonation", 0)
        purseBalanceSubject.onNext(PurseBalance(purseBalance, 0))
        purseBalanceSubject.subscribeOn(ioScheduler).observeOn(ioScheduler)
                .subscribe({ balance ->

                    val moneyAnalytics = AnalyticsEvent.PurseBalance(
                            balanceIncrease = balance.balance - purseBalance,
                            balanceDecrease = purseBalance - balance.balance,
                            donationIncrease = balance.freeCredit - purseDonation,
                            donationDecrease = purseDonation - balance.freeCredit,
                    )
                    // Example: the stored balance is 1000 and the new balance is 750, so
                    // balanceIncrease is -250 and balanceDecrease is 250, and the event is sent.
                    // When neither the balance nor the donation changed, all four figures are zero
                    // and nothing is tracked.
                    if (moneyAnalytics.balanceIncrease != 0L || moneyAnalytics.balanceDecrease != 0L ||
                            moneyAnalytics.donationIncrease != 0L || moneyAnalytics.donationDecrease != 0L) trackingModel.trackEvent(moneyAnalytics)

                    // The baseline moves only after the comparison, so each emission is measured
                    // against the one before it.
                    purseBalance = balance.balance
                    purseDonation = balance.freeCredit
                    // Minor units become a decimal amount, for example 1250 becomes 12.5.
                    trackingModel.setUserProperty(UserProperty.Balance(balance.balance / 100.0))

                    // Update SharedPreference objects as well
                    sharedPrefs.edit().putLong("purseBalance", balance.balance).apply()
                    // These two keys are what init reads back on the next launch.
                    sharedPrefs.edit().putLong("purseDonation", balance.freeCredit).apply()
                }, { e1 ->
                    e1.printStackTrace()
                })
    }


    /**
     * Makes no network call. Subscribers get the cached balance and every later emission.
     */
    override fun fetchPurseBalance(): Observable<PurseBalance> {
        return purseBalanceSubject.hide()
    }

    /**
     * Only the exact state "CONFIRMED" enables the purse; confirmRecoveryCode or a
     * registerInstallation response sets it.
     */
    override fun isPurseEnabled() = recoveryCodeState == "CONFIRMED"

    /**
     * flatMap with just acts as a one-to-one map here, wrapping each raw abo info in AboInfo.
     */
    override fun loadAbos(): Observable<List<AboInfo>> {
        return platformService.getAbos(PlatformGetAbosRequest(installationTokenModel.getToken())).flatMap {
            Observable.just(it.aboInfos.map { AboInfo(it) })
        }
    }

    /**
     * Returns the current value of the active flag, without waiting for any network result.
     */
    override fun isAboActive(): Boolean {
        return isPurseActiveSubject.getValue() ?: false
    }

    /**
     * Emits the same active-flag stream that resetPurse and refreshAbos write to, starting with
     * its current value.
     */
    override fun isRecoveryPending(): Observable<Boolean> {
        return isPurseActiveSubject.hide()
    }

    /**
     * Stores the recovery-code state that the server reports, which is what isPurseEnabled and
     * getPurseToken read afterwards.
     */
    fun registerInstallation(): Observable<PlatformInstallationTokenResponse> {
        return platformService.getInstallationToken(PlatformInstallationTokenRequest().apply {
            installationToken = installationTokenModel.getToken()
        }).doOnNext {
            updatePurseCode(it.recoveryCodeState)
        }
    }

    /**
     * Passes the request through; the response is returned without changing local state.
     */
    override fun cancelAbo(aboNumber: Int): Observable<PlatformCancelAboResponse> {
        return platformService.cancelAbo(PlatformCancelAboRequest(installationTokenModel.getToken(), aboNumber))
    }

    /**
     * Writes synchronously with commit, to the same key that isAuthenticated reads.
     */
    override fun setRemindersEnabled(enabled: Boolean) {
        sharedPrefs.edit().putBoolean("isNewPublicKeyRegistered", enabled).commit()
    }

    /**
     * The success check runs twice. doOnNext activates the purse locally, then flatMap chains
     * registerInstallation so the server's new recovery state is stored. Any other outcome becomes
     * an error with no message.
     */
    override fun requestSessionToken(restoreCode: String): Observable<PlatformInstallationTokenResponse> {
        val credentials = securityModel.getCredentials()
        return platformService.recover(PlatformRecoveryRequest(installationTokenModel.getToken(), restoreCode,
                credentials.first, credentials.second)).doOnNext {
            // When messages is null the comparison is false, so the response counts as a failed
            // recovery.
            val successRecovery = it.messages?.getInfoMessageKey() == "RECOVERY_SUCCESSFUL"
            if (successRecovery) {
                resetPurse()
            }
        }.flatMap {
            if (it.messages?.getInfoMessageKey() == "RECOVERY_SUCCESSFUL") {
                registerInstallation()
            } else {
                Observable.error<PlatformInstallationTokenResponse>(Throwable())
            }
        }
    }

    /**
     * Returns false until setRemindersEnabled(true) has stored the flag.
     */
    override fun isAuthenticated() = sharedPrefs.getBoolean("isNewPublicKeyRegistered", false)

    /**
     * The response is not inspected. Any emitted response triggers a background balance refresh.
     */
    override fun startEurobonPayIn(barcode: String): Observable<PlatformEurobonPursePayInResponse> {
        val credentials = securityModel.getCredentials()
        return platformService.payInEurobonPurse(PlatformEurobonPursePayInRequest(installationTokenModel.getToken(), barcode,
                credentials.first, credentials.second))
                .doOnNext {
                    refreshPurseBalance()
                }
    }

    /**
     * requestId is set after construction because the request constructor does not take it.
     */
    override fun playTicket(ticket: Ticket?, barcodeImage: String?, betAmount: Long?, game: String, subGame: String, requestId: Long, trackingType: String): Observable<PlatformPlayTicketResponse> {
        return platformService.playTicket(PlatformPlayTicketRequest(installationTokenModel.getToken(), ticket, barcodeImage, betAmount)
                .apply {
                    this.requestId = requestId
                })
                // Remember money spent
                .doOnNext {
                    refreshPurseBalance()

                    // Without a bet amount, no purchase is tracked and no expense is recorded, but
                    // the balance refresh above still runs.
                    if (betAmount != null) {
                        // Track the purchase
                        val game_name = gameCode(game, (ticket?.jokersCount ?: 0) > 0, ticket?.lottoPlus ?: false)
                        // betAmount is in minor units. For example, 250 is tracked as 2.5 and
                        // added to the budget as 2.5F.
                        trackingModel.trackEvent(AnalyticsEvent.PlayWithPurse(game_name, subGame, trackingType, betAmount / 100.0))
                        budgetModel.addExpenses(betAmount / 100.0F)
                    }
                }
    }


    /**
     * Subscribers get the cached balance at once, then the refreshed value when the background
     * request finishes.
     */
    override fun getPurseBalance(): Observable<PurseBalance> {
        refreshPurseBalance()
        return purseBalanceSubject.hide()
    }

    override fun startPursePayIn(barcode: String): Observable<PlatformPursePayInResponse> {
        val credentials = securityModel.getCredentials()
        return platformService.payInPurse(PlatformPursePayInRequest(installationTokenModel.getToken(), barcode,
                credentials.first, credentials.second))
                .doOnNext {
                    refreshPurseBalance()
                }
    }

    /**
     * Fire-and-forget: the subscription is not kept, and callers learn the result only through
     * purseBalanceSubject.
     */
    private fun refreshPurseBalance() {
        Timber.v("updatePurseBalance")
        // Only the purse amount is requested.
        platformService.getPurseInfo(PlatformPurseInfoRequest(installationTokenModel.getToken(),
                listOf("PURSE_AMOUNT")))
                // A failed request falls back to the last purse info once, if that holds an
                // amount; else the balance keeps its last value.
                .onErrorResumeNext(purseInfoSubject.take(1).filter { it.purseAmount != null })
                .subscribeOn(ioScheduler)
                .observeOn(ioScheduler)
                .subscribe({
                    // A response with no amount is posted as 0, and a missing donation also
                    // becomes 0.
                    val balance = PurseBalance(
                            it.purseAmount ?: 0,
                            it.donationAmount ?: 0)
                    Timber.v("updatePurseBalance: $balance")
                    purseBalanceSubject.onNext(balance)

                }, {
                    Timber.e("updatePurseBalance failed: ${it.message}")
                    it.printStackTrace()
                })
    }

    /**
     * The product is always sent as "LOTTERY". amount and creditNoteReference may be null and are
     * passed on as they are.
     */
    override fun createPayOutBarcode(amount: Long?,
                                     creditNoteReference: String?): Observable<PlatformCreatePayOutBarcodeResponse> {
        val credentials = securityModel.getCredentials()
        return platformService.createPayOutBarcode(
                PlatformCreatePayOutBarcodeRequest(installationTokenModel.getToken(), amount,
                        creditNoteReference, "LOTTERY", credentials.first, credentials.second))
    }

    /**
     * apply writes asynchronously, but the field is updated first, so reads in this process see
     * the new state at once.
     */
    override fun updatePurseCode(purseCode: String) {
        recoveryCodeState = purseCode
        sharedPrefs.edit().putString("recoveryCodeState", purseCode).apply()
    }

    override fun getRecoveryCode(): Observable<PlatformGetRecoveryCodeResponse> {
        val credentials = securityModel.getCredentials()
        return platformService.getRecoveryCode(PlatformGetRecoveryCodeRequest(installationTokenModel.getToken(),
                credentials.first, credentials.second))
    }

    /**
     * Marks the purse active both in prefs and in the stream, then starts a background reload of
     * limits and balance through clearAboCache.
     */
    override fun resetPurse() {
        sharedPrefs.edit().putBoolean("isPurseActive", true).apply()
        isPurseActiveSubject.onNext(true)

        clearAboCache()

        // Tracking
        trackingModel.trackEvent(AnalyticsEvent.PurseActivate())
    }

    /**
     * Any emitted response marks the code as confirmed and activates the purse. The response
     * content is not checked here.
     */
    override fun confirmRecoveryCode(restoreCode: String): Observable<com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformConfirmRecoveryCodeResponse> {
        val credentials = securityModel.getCredentials()
        return platformService.confirmRecoveryCode(
                PlatformConfirmRecoveryCodeRequest(installationTokenModel.getToken(), restoreCode,
                        credentials.first, credentials.second)).doOnNext {
            updatePurseCode("CONFIRMED")
            resetPurse()
        }
    }

    /**
     * The raw response goes to purseInfoSubject whatever returnTypes asked for.
     */
    override fun loadPurseInfo(returnTypes: List<String>): Observable<PlatformPurseInfoResponse> {
        Timber.v("getPurseInfoData: $returnTypes")
        return platformService.getPurseInfo(PlatformPurseInfoRequest(
                installationTokenModel.getToken(),
                returnTypes)).doOnNext {
            // Every purse info load that carries the purse amount also posts its balance, so
            // balance subscribers see amounts from any request type that asks for them.
            purseInfoSubject.onNext(it)

            // Update balance as well
            if (it.purseAmount != null) {
                // Posted only when the response carries a purse amount, so a request that did not
                // ask for it leaves the balance unchanged.
                val balance = PurseBalance(it.purseAmount ?: 0,
                        it.donationAmount ?: 0)
                purseBalanceSubject.onNext(balance)
            }
        }
    }

    /**
     * Passes the request through, with only the installation token.
     */
    override fun getSignatureToken() = platformService.getSignatureToken(
            PlatformGetSignatureTokenRequest(installationTokenModel.getToken()))

    override fun storeAbo(aboName: String,
                          validPeriod: Int,
                          ticket: Ticket,
                          drawsCount: Int?) = platformService.storeAbo(
            PlatformStoreAboRequest(installationTokenModel.getToken(), aboName, validPeriod, ticket, drawsCount))

    /**
     * Like getRecoveryCode, this returns the raw response and stores nothing.
     */
    override fun createRecoveryCode(): Observable<PlatformCreateAdHocRecoveryCodeResponse> {
        val credentials = securityModel.getCredentials()
        return platformService.createAdHocRecoveryCode(PlatformCreateAdHocRecoveryCodeRequest(installationTokenModel.getToken(),
                credentials.first, credentials.second))
    }

    /**
     * Starts a background reload and returns the stream at once, so subscribers first get the
     * cached info, if any, and then the reloaded or error-carrying info.
     */
    override fun getPurseInfo(): Observable<PlatformPurseInfoResponse> {
        Timber.v("getPurseInfoData()")

        clearAboCache()
        return purseInfoSubject.hide()
    }

    override fun createPayInBarcode(amount: Long): Observable<PlatformCreatePayInBarcodeResponse> {
        val credentials = securityModel.getCredentials()
        return platformService.createPayInBarcode(PlatformCreatePayInBarcodeRequest(installationTokenModel.getToken(),
                amount, credentials.first, credentials.second))
    }

    /**
     * A response with no transaction list maps to an empty list.
     */
    override fun loadPurseTransactions(): Observable<List<PurseTransaction>> {
        Timber.v("getTransactions()")
        return platformService.getPurseInfo(PlatformPurseInfoRequest(installationTokenModel.getToken(),
                listOf("PURSE_TRANSACTIONS", "NOT_SUCCESSFUL_PAYMENTS")))
                .map {
                    // This always emits a list, never null.
                    return@map (it.purseTransactions ?: listOf())
                }
    }

    /**
     * Background load of limits, amount and payment info that updates both subjects and the
     * analytics user properties. Its subscription is not kept.
     */
    override fun clearAboCache() {
        Timber.v("updatePurseData")
        platformService.getPurseInfo(PlatformPurseInfoRequest(installationTokenModel.getToken(),
                listOf("LIMITS", "PURSE_AMOUNT", "DIGITAL_PAYMENT_INFO")))
                .subscribeOn(ioScheduler)
                .observeOn(ioScheduler)
                .subscribe({

                    // Refresh purse balance info as well
                    purseInfoSubject.onNext(it)
                    // Unlike loadPurseInfo, this posts a balance even when the amount is absent,
                    // so the balance becomes 0 in that case.
                    val balance = PurseBalance(it.purseAmount ?: 0, it.donationAmount ?: 0)
                    Timber.v("Updating purseInfoSubject: $balance")
                    purseBalanceSubject.onNext(balance)

                    // Notify user-property update
                    val limit = it.getPurseLimit() / 100.0
                    // The limit helpers return minor units, so 50000 becomes 500.0.
                    trackingModel.setUserProperty(UserProperty.Limit(limit))

                    val limitLeft = it.getRemainingLimit() / 100.0
                    // The remaining limit uses the same scaling as the limit above.
                    trackingModel.setUserProperty(UserProperty.LimitLeft(limitLeft))
                }, {
                    Timber.d("updatePurseData() failed")
                    // On failure, subscribers of getPurseInfo get an info object carrying a
                    // general error message. The balance stream is left as it was.
                    purseInfoSubject.onNext(purseInfoWithError(resourceModel.getString(R.string.general_error)))
                    it.printStackTrace()
                })
    }

    /**
     * Sends a deactivation request. When the first info message key is "SUCCESS", local purse
     * state is cleared and true is emitted. Otherwise it errors with the first error description,
     * or "error" when there is none. doOnNext therefore tracks only successful deactivations.
     */
    override fun isAboAllowed(): Observable<Boolean> {
        return platformService.deactivatePurse(PlatformDeactivatePurseRequest(
                installationTokenModel.getToken())).flatMap {
            val resultKey = it.messages?.infoMessages?.messageList?.firstOrNull()?.key
            return@flatMap if (resultKey == "SUCCESS") {
                refreshAbos()
                Observable.just(true)
            } else {
                val errorMessage = it.messages?.errorMessages?.messageList?.firstOrNull()?.description
                Observable.error<Boolean>(Throwable(errorMessage ?: "error"))
            }
        }.doOnNext {
            trackingModel.trackEvent(AnalyticsEvent.PurseDeactivate())
        }
    }


    /**
     * Passes the request through with no local state change.
     */
    override fun removeAbo(aboNumber: Int): Observable<PlatformRemoveAboResponse> {
        return platformService.removeAbo(PlatformRemoveAboRequest(installationTokenModel.getToken(), aboNumber))
    }

    /**
     * Returns the stored onboarding flag once, then clears it. On a fresh install with an inactive
     * purse, the first call gives true and later calls give false. An active purse always gives
     * false but still clears the flag.
     */
    override fun isPurseLinked(): Boolean {
        val showOnboarding = if (isAboActive()) false else sharedPrefs.getBoolean("purseShowOnboarding", true)
        sharedPrefs.edit().putBoolean("purseShowOnboarding", false).apply()
        return showOnboarding
    }

    override fun loadAboTicket(aboNumber: Int): Observable<AboTicket> {
        // The returned AboTicket takes its type, draw count, joker count, lotto-plus flag, bets
        // and system bet from the detail's ticket.
        return platformService.getAboDetail(PlatformGetAboDetailRequest(installationTokenModel.getToken(), aboNumber)).flatMap {
            Observable.just(AboTicket(AboInfo(it.aboInfo), it.ticket.type, it.ticket.drawsCount,
                    it.ticket.jokersCount, it.ticket.lottoPlus,
                    it.ticket.bets, it.ticket.systemBet))
        }
    }

    override fun refreshAbos() {
        // Emits only when the flag is not already false, so subscribers get no duplicate false.
        if (isPurseActiveSubject.getValue() != false) {
            isPurseActiveSubject.onNext(false)
        }
        sharedPrefs.edit().putBoolean("isPurseActive", false).apply()
        // After reset, isPurseEnabled returns false until a new confirmation arrives.
        updatePurseCode("NOT_CREATED")
    }

    /**
     * Returns the stored recovery-code state string, the same value isPurseEnabled compares with
     * "CONFIRMED".
     */
    override fun getPurseToken() = recoveryCodeState

    override fun activateAbo(aboNumber: Int): Observable<PlatformActivateAboResponse> {
        return platformService.activateAbo(PlatformActivateAboRequest(installationTokenModel.getToken(), aboNumber))
    }

    /**
     * Passes the barcode through with only the installation token and no credentials.
     */
    override fun spendVoucherDonation(barcode: String): Observable<PlatformSpendVoucherDonationResponse> {
        return platformService.spendVoucherDonation(PlatformSpendVoucherDonationRequest(installationTokenModel.getToken(),
                barcode))
    }

    override fun setCustomerLimits(limit:Int): Observable<PlatformSetCustomerLimitsResponse> {
        // Sets one weekly "PAYMENT" limit to the given value.
        return platformService.setCustomerLimits(PlatformSetCustomerLimitsRequest(installationTokenModel.getToken(),
                listOf(CustomerLimit("PAYMENT", "WEEK", limit, 0))))
    }

    /**
     * All fields are null, so apart from the attached error message the response looks empty to
     * readers of getPurseInfo.
     */
    private fun purseInfoWithError(errorMessage: String) =
            PlatformPurseInfoResponse(null, null, null, null, null, null, null).apply {
                withErrorMessage(errorMessage)
            }
}
