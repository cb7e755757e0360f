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

import m.b.q_2

interface LoyaltyService {

    fun initialize()

    fun isAvailable(): Boolean

    fun isRegistered(): Boolean

    /**
     * Accepts null, unlike every other String parameter in this interface.
     */
    fun setLoyaltyToken(token: String?)

    /**
     * Nullable, while getLoyaltyStatus has a non-null String return type.
     */
    fun getLoyaltyTier(): String?

    fun isLoyaltyEnabled(): Boolean

    /**
     * Returns its result directly, while the fetch calls below return q_2.
     */
    fun getLoyaltyPreferences(): LoyaltyNavigator.UiState

    // Data Operations

    fun fetchLoyaltyNumber(): q_2<String>

    fun fetchCustomerId(): q_2<String>

    fun fetchLoyaltyInfo(): q_2<PlatformCustomerLoyaltyInfoResponse>

    fun getLoyaltyProfile(): q_2<PlatformCustomerLoyaltyGetProfileResponse>

    fun getLoyaltyStatus(): String

    fun isLoyaltyActive(): Boolean

    // Registration Operations

    fun registerEmail(email: String, hasLoyaltyConsent: Boolean): q_2<PlatformCustomerLoyaltyEmailRegistrationResponse>

    fun registerDetails(details: LoyaltyRegistrationDetails): q_2<PlatformCustomerLoyaltyDetailRegistrationResponse>

    // Update Operations

    fun updateProfile(email: String, hasLoyaltyConsent: Boolean): q_2<PlatformCustomerLoyaltyUpdateProfileResponse>

    fun updateEmail(email: String): q_2<PlatformCustomerLoyaltyEmailUpdateResponse>

    fun resendActivationLink(): q_2<PlatformCustomerLoyaltyResendActivationLinkResponse>

    // Loyalty Lifecycle Operations

    fun createInitialReward(isRegistration: String): q_2<PlatformCustomerLoyaltyCreateInitialRewardResponse>

    fun deactivateAccount(): q_2<PlatformCustomerLoyaltyDeactivateResponse>

    fun declineInvitation(): q_2<PlatformCustomerLoyaltyDeclineInvitationResponse>

    /**
     * email may be null here, while registerEmail and updateEmail require one. The return type is
     * m.b.b rather than q_2.
     */
    fun sendActivationEmail(email: String?): m.b.b

}
