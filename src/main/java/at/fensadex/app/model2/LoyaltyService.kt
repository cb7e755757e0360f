/*
 * Declares the loyalty operations in two styles: synchronous checks and setters for availability,
 * registration, token, tier, status and activity, and calls returning RxJava Observables of typed
 * platform responses. The Observable calls fetch numbers, info and profiles, register, update
 * profile or email, resend links, create an initial reward, deactivate and decline an invitation.
 * Only sendActivationEmail returns a Completable, which signals completion or an error and carries
 * no value.
 */
package at.fensadex.app.model2

import at.fensadex.app.entity.LoyaltyRegistrationDetails
import at.fensadex.app.util.LoyaltyNavigator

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

import io.reactivex.Completable
import io.reactivex.Observable

interface LoyaltyService {

    /**
     * Takes no input and returns Unit, so the caller receives no result or error signal from it.
     */
    fun clearLoyaltyData()

    fun isAvailable(): Boolean

    fun isRegistered(): Boolean

    fun setLoyaltyToken(token: String)

    /**
     * Nullable result, so callers must handle a missing tier, whereas getLoyaltyStatus is typed to
     * return a non-null String.
     */
    fun getLoyaltyTier(): String?

    fun isLoyaltyEnabled(): Boolean

    /**
     * Returns its result directly, while the fetch calls below return Observable.
     */
    fun getLoyaltyPreferences(): LoyaltyNavigator.UiState

    // Data Operations

    fun fetchLoyaltyNumber(): Observable<String>

    fun fetchCustomerId(): Observable<String>

    fun fetchLoyaltyInfo(): Observable<PlatformCustomerLoyaltyInfoResponse>

    /**
     * Despite its get prefix, returns an Observable, unlike the plain values of getLoyaltyTier and
     * getLoyaltyStatus.
     */
    fun getLoyaltyProfile(): Observable<PlatformCustomerLoyaltyGetProfileResponse>

    fun getLoyaltyStatus(): String

    fun isLoyaltyActive(): Boolean

    // Registration Operations

    fun registerEmail(email: String, hasLoyaltyConsent: Boolean): Observable<PlatformCustomerLoyaltyEmailRegistrationResponse>

    /**
     * Takes all fields in one LoyaltyRegistrationDetails object, whereas registerEmail takes an
     * email and a consent flag.
     */
    fun registerDetails(details: LoyaltyRegistrationDetails): Observable<PlatformCustomerLoyaltyDetailRegistrationResponse>

    // Update Operations

    fun updateProfile(email: String, hasLoyaltyConsent: Boolean): Observable<PlatformCustomerLoyaltyUpdateProfileResponse>

    /**
     * Takes only the email, while updateProfile also carries the consent flag.
     */
    fun updateEmail(email: String): Observable<PlatformCustomerLoyaltyEmailUpdateResponse>

    fun resendActivationLink(): Observable<PlatformCustomerLoyaltyResendActivationLinkResponse>

    // Loyalty Lifecycle Operations

    fun createInitialReward(isRegistration: String): Observable<PlatformCustomerLoyaltyCreateInitialRewardResponse>

    /**
     * Like declineInvitation and resendActivationLink, takes no argument and emits a typed
     * platform response.
     */
    fun deactivateLoyalty(): Observable<PlatformCustomerLoyaltyDeactivateResponse>

    fun declineInvitation(): Observable<PlatformCustomerLoyaltyDeclineInvitationResponse>

    /**
     * The return type is Completable rather than Observable.
     */
    fun sendActivationEmail(email: String): Completable

}
