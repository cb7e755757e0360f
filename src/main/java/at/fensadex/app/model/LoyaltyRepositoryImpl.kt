/*
 * Wraps the platform loyalty endpoints and keeps the customer's loyalty state as a string in
 * memory. Every request carries the token from installationTokenModel. The calls that change state
 * do so in doOnNext, so loyaltyState only moves once a caller subscribes and a response arrives,
 * and it takes the server's customerLoyaltyState when that is present. Query methods such as
 * getLoyaltyPreferences, isAvailable and isLoyaltyEnabled derive their answers from that string.
 * The loyalty email is persisted to SharedPreferences and also pushed into a BehaviorSubject that
 * fetchCustomerId exposes.
 */
package at.fensadex.app.model

import android.content.SharedPreferences

import at.fensadex.app.util.LoyaltyNavigator
import at.fensadex.app.util.AppUtils
import at.fensadex.app.entity.LoyaltyRegistrationDetails
import at.fensadex.app.network.PlatformApi
import at.fensadex.app.model2.TokenProvider
import at.fensadex.app.model2.LoyaltyService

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
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformInstallationTokenRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyCreateInitialRewardResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyDeactivateResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyDeclineInvitationResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyDetailRegistrationResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyEmailRegistrationResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyEmailUpdateResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyGetProfileResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyInfoResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyProfileResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyResendActivationLinkResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyUpdateProfileResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class LoyaltyRepositoryImpl(
    private val platformService: PlatformApi,
    private val sharedPrefs: SharedPreferences,
    private val installationTokenModel: TokenProvider
) : LoyaltyService {

    /**
     * Holds the last response emitted by getLoyaltyProfile; null until one arrives.
     */
    private var profile: PlatformCustomerLoyaltyProfileResponse? = null

    /**
     * Held only in memory, so each new instance starts as NOT_INVITED, which isAvailable treats as
     * unavailable, until a server response or setLoyaltyToken sets it.
     */
    private var loyaltyState: String =
        "NOT_INVITED"

    override fun resendActivationLink(): Observable<PlatformCustomerLoyaltyResendActivationLinkResponse> {
        return platformService.resendCustomerLoyaltyActivationLink(
            PlatformCustomerLoyaltyResendActivationLinkRequest(
                installationTokenModel.getToken()
            )
        )
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this subject exists
     * before the init block below pushes into it. Moving that block above this line would make it
     * call onNext on a null field.
     */
    private val locallyStoredEmailAddressSubject: BehaviorSubject<String> = BehaviorSubject.create()

    init {
        // Seeds the subject with the email saved under loyaltyEmail, or an empty string when none
        // is saved, so a subscriber to fetchCustomerId receives a current value first.
        locallyStoredEmailAddressSubject.onNext(getLoyaltyTier().orEmpty())
    }

    override fun deactivateLoyalty(): Observable<PlatformCustomerLoyaltyDeactivateResponse> {
        return platformService.deactivateCustomerLoyalty(
            PlatformCustomerLoyaltyDeactivateRequest(
                installationTokenModel.getToken()
            )
        )
            .doOnNext {
                // A response without a state still counts as deactivated locally.
                loyaltyState =
                    it.customerLoyaltyState ?: "DEACTIVATED"
            }
    }


    private fun storeLoyaltyEmail(loyaltyEmail: String) {
        // The email is saved first and then published, so a subscriber reacting to the new value
        // finds it already written to the preferences.
        sharedPrefs.edit().putString("loyaltyEmail", loyaltyEmail).apply()
        locallyStoredEmailAddressSubject.onNext(loyaltyEmail)
    }

    override fun declineInvitation(): Observable<PlatformCustomerLoyaltyDeclineInvitationResponse> {
        // Same pattern as deactivateLoyalty: a null state from the response falls back to
        // DECLINED.
        return platformService.declineCustomerLoyaltyInvitation(
            PlatformCustomerLoyaltyDeclineInvitationRequest(
                installationTokenModel.getToken()
            )
        )
            .doOnNext { loyaltyState = it.customerLoyaltyState ?: "DECLINED" }
    }

    override fun getLoyaltyProfile(): Observable<PlatformCustomerLoyaltyGetProfileResponse> {
        return platformService.getCustomerLoyaltyProfile(
            PlatformCustomerLoyaltyGetProfileRequest(
                installationTokenModel.getToken()
            )
        )
            .doOnNext { profile = it }
    }

    override fun getLoyaltyPreferences(): LoyaltyNavigator.UiState {

        // The branches test disjoint strings. ACTIVE maps to REWARD_SELECTION, the four
        // registration states map to REGISTRATION, and ACTIVE_WITH_INITIAL_REWARD maps to ACTIVE.
        // Every other value, including NOT_INVITED, DECLINED or an unknown string, maps to
        // INVITED.
        return when {
            isActive() -> LoyaltyNavigator.UiState.REWARD_SELECTION
            isInRegistration() -> LoyaltyNavigator.UiState.REGISTRATION
            isLoyaltyActive() -> LoyaltyNavigator.UiState.ACTIVE
            else -> LoyaltyNavigator.UiState.INVITED
        }
    }


    /**
     * True only for plain ACTIVE; the state after an initial reward is ACTIVE_WITH_INITIAL_REWARD,
     * which isLoyaltyActive checks instead.
     */
    fun isActive(): Boolean {
        return loyaltyState == "ACTIVE"
    }

    fun isInRegistration(): Boolean {
        return loyaltyState == "EMAIL_REGISTERED" || loyaltyState == "EMAIL_VALIDATED" || loyaltyState == "CUSTOMER_REGISTERED" || loyaltyState == "CUSTOMER_VALIDATED"
    }

    override fun isLoyaltyActive(): Boolean {
        return loyaltyState == "ACTIVE_WITH_INITIAL_REWARD"
    }


    override fun createInitialReward(rewardType: String): Observable<PlatformCustomerLoyaltyCreateInitialRewardResponse> {
        return platformService.createCustomerLoyaltyInitialReward(
            PlatformCustomerLoyaltyCreateInitialRewardRequest(
                installationTokenModel.getToken(),
                rewardType
            )
        )
            .doOnNext {
                // A null state from the server falls back to ACTIVE_WITH_INITIAL_REWARD, so
                // isLoyaltyActive turns true after the first response.
                loyaltyState =
                    it.customerLoyaltyState ?: "ACTIVE_WITH_INITIAL_REWARD"
            }

    }

    override fun fetchCustomerId(): Observable<String> {
        // hide keeps callers from pushing into the subject. They receive the latest stored email
        // and each later one saved by storeLoyaltyEmail.
        return locallyStoredEmailAddressSubject.hide()
    }

    override fun fetchLoyaltyInfo(): Observable<PlatformCustomerLoyaltyInfoResponse> {
        return platformService.getCustomerLoyaltyInfo(
            PlatformCustomerLoyaltyInfoRequest(
                installationTokenModel.getToken()
            )
        )
    }

    override fun fetchLoyaltyNumber(): Observable<String> {
        // Uses the installation-token endpoint only to read the loyalty state. The response is
        // mapped to its state string, with NOT_INVITED when that is absent, and the string both
        // replaces loyaltyState and is emitted.
        return platformService.getInstallationToken(
            PlatformInstallationTokenRequest().apply {
                installationToken = installationTokenModel.getToken()
            }
        )
            .map {
                it.customerLoyaltyState ?: "NOT_INVITED"
            }
            .doOnNext {
                loyaltyState = it
            }
    }

    override fun getLoyaltyStatus(): String {
        return loyaltyState
    }

    override fun updateProfile(
        rewardType: String,
        prewarningEnabled: Boolean
    ): Observable<PlatformCustomerLoyaltyUpdateProfileResponse> {
        return platformService.updateCustomerLoyaltyProfile(
            PlatformCustomerLoyaltyUpdateProfileRequest(
                installationTokenModel.getToken(),
                rewardType,
                prewarningEnabled
            )
        )
    }

    override fun isRegistered(): Boolean {
        // True while the state is available, is not ACTIVE_WITH_INITIAL_REWARD, and
        // showLoyaltyInfoDialog is unset or true. Once clearLoyaltyData stores false, this stays
        // false.
        return isAvailable() && !isLoyaltyActive() && sharedPrefs.getBoolean(
            "showLoyaltyInfoDialog",
            true
        )
    }

    override fun isAvailable(): Boolean {
        // Any state except these five counts as available, including strings not listed anywhere
        // in this class.
        return loyaltyState != "NOT_INVITED"
                && loyaltyState != "BLOCKED"
                && loyaltyState != "DEACTIVATED"
                && loyaltyState != "OFF"
                && loyaltyState != "DECLINED"
    }

    override fun updateEmail(email: String): Observable<PlatformCustomerLoyaltyEmailUpdateResponse> {
        return platformService.updateCustomerLoyaltyEmail(
            PlatformCustomerLoyaltyEmailUpdateRequest(
                installationTokenModel.getToken(),
                email
            )
        )
            .doOnNext {
                // The email is saved before the state check, so it is stored even when the
                // response carries no state. A null state returns from the lambda and leaves
                // loyaltyState as it was.
                storeLoyaltyEmail(email)
                loyaltyState = it.customerLoyaltyState ?: return@doOnNext

            }
    }

    override fun setLoyaltyToken(loyaltyState: String) {
        // Overwrites the state with no check, so any string, known or not, feeds the query
        // methods.
        this.loyaltyState = loyaltyState
    }

    override fun clearLoyaltyData() {
        sharedPrefs.edit().putBoolean("showLoyaltyInfoDialog", false).apply()

    }

    override fun isLoyaltyEnabled(): Boolean {
        // Unlike isAvailable, this lists the enabled states explicitly: INVITED, the four
        // registration states and ACTIVE. ACTIVE_WITH_INITIAL_REWARD and every other value give
        // false.
        return loyaltyState == "INVITED" || loyaltyState == "EMAIL_REGISTERED" || loyaltyState == "EMAIL_VALIDATED" || loyaltyState == "CUSTOMER_REGISTERED" || loyaltyState == "CUSTOMER_VALIDATED" || loyaltyState == "ACTIVE"
    }


    override fun getLoyaltyTier(): String? {
        // Returns the email saved by storeLoyaltyEmail, or null if none has been saved.
        return sharedPrefs.getString("loyaltyEmail", null)
    }

    override fun registerDetails(registrationDetails: LoyaltyRegistrationDetails): Observable<PlatformCustomerLoyaltyDetailRegistrationResponse> {
        // The details are saved as JSON as soon as this method is called, before the returned
        // Observable is subscribed, so they stay stored even if the request later fails.
        sharedPrefs.edit()
            .putString("loyaltyRegistrationDetails", AppUtils.toJson(registrationDetails))
            .apply()
        // The birth date is sent as separate year, month and day fields, and loyaltyState changes
        // only when the response carries a state.
        return platformService.registerCustomerLoyaltyDetail(
            PlatformCustomerLoyaltyDetailRegistrationRequest(
                installationTokenModel.getToken(),
                registrationDetails.firstName,
                registrationDetails.lastName,
                registrationDetails.birthDate.year,
                registrationDetails.birthDate.monthOfYear,
                registrationDetails.birthDate.dayOfMonth
            )
        )
            .doOnNext {
                loyaltyState = it.customerLoyaltyState ?: return@doOnNext
            }
    }

    override fun registerEmail(
        email: String,
        newsletterFlag: Boolean
    ): Observable<PlatformCustomerLoyaltyEmailRegistrationResponse> {
        return platformService.registerCustomerLoyaltyEmail(
            PlatformCustomerLoyaltyEmailRegistrationRequest(
                installationTokenModel.getToken(),
                email,
                newsletterFlag
            )
        )
            .doOnNext {
                storeLoyaltyEmail(email)
                // Same order as updateEmail: the email is saved first, and the state changes only
                // when the response has one.
                loyaltyState = it.customerLoyaltyState ?: return@doOnNext
            }
    }

    override fun sendActivationEmail(confirmUrl: String): Completable {

        // Returns the platform Completable for the confirm URL; no local state changes here.
        return platformService.confirmLoyaltyUser(
            confirmUrl.replace(
                "https://external.lottery.example/",
                "https://external.lottery.example/"
            )
        )

    }
}
