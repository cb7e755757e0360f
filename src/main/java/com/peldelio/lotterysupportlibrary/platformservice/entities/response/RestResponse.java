/*
 * Defines the base type for platform replies and how Jackson picks the concrete class when it
 * reads one. Each reply travels as a JSON object with a single key that names its type, and the
 * value under that key holds the fields. Reading into RestResponse takes that key, looks it up
 * among the registered names and builds that subclass. Subclasses inherit this type handling, so
 * writing any registered subclass produces the same one-key wrapper. Each reply class that extends
 * this one also carries the Messages block and the version field declared here.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.Messages;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Type ids are the exact simple class names, which is also Jackson's default name for a class, and
 * the server must send these strings as wrapper keys. Example: {"PlatformLogoutResponse":
 * {"Messages": {...}}} yields a PlatformLogoutResponse with its messages filled. By default
 * Jackson fails the read on a wrapper key it cannot find here instead of falling back to
 * RestResponse. A new reply class therefore needs a registered name, such as an entry in this
 * list, even when it extends a class that is already listed.
 */
@JsonSubTypes({
        // Init replies for the lottery games share this flat list with every other reply. Their
        // abstract bases are not named, because a wrapper key can only produce a class that
        // Jackson can instantiate. The nesting of the wrapper is fixed by the type-info setting
        // below, not by any field called type.
        @JsonSubTypes.Type(name = "PlatformInstallationTokenResponse", value = PlatformInstallationTokenResponse.class),
        @JsonSubTypes.Type(name = "PlatformMobileAppVersionResponse", value = PlatformMobileAppVersionResponse.class),

        @JsonSubTypes.Type(name = "PlatformNewsletterRegistrationResponse", value = PlatformNewsletterRegistrationResponse.class),
        @JsonSubTypes.Type(name = "PlatformPushMessageSubscriptionResponse", value = PlatformPushMessageSubscriptionResponse.class),
        @JsonSubTypes.Type(name = "PlatformRemoveTicketFromAppResponse", value = PlatformRemoveTicketFromAppResponse.class),
        @JsonSubTypes.Type(name = "PlatformTicketDetailsWithWinNotificationSubscriptionResponse", value = PlatformTicketDetailsWithWinNotificationSubscriptionResponse.class),
        @JsonSubTypes.Type(name = "PlatformLottoInitResponse", value = PlatformLottoInitResponse.class),
        @JsonSubTypes.Type(name = "PlatformLottoSystemInitResponse", value = PlatformLottoSystemInitResponse.class),
        @JsonSubTypes.Type(name = "PlatformEuromillionInitResponse", value = PlatformEuromillionInitResponse.class),
        @JsonSubTypes.Type(name = "PlatformEuromillionSystemInitResponse", value = PlatformEuromillionSystemInitResponse.class),
        @JsonSubTypes.Type(name = "PlatformAnnuityLottoInitResponse", value = PlatformAnnuityLottoInitResponse.class),
        @JsonSubTypes.Type(name = "PlatformGetAllTicketsResponse", value = PlatformGetAllTicketsResponse.class),
        @JsonSubTypes.Type(name = "PlatformGenerateFreeBetslipResponse", value = PlatformGenerateFreeBetslipResponse.class),
        @JsonSubTypes.Type(name = "PlatformDeleteBetslipResponse", value = PlatformDeleteBetslipResponse.class),
        @JsonSubTypes.Type(name = "PlatformGetNewsletterStatusResponse", value = PlatformGetNewsletterStatusResponse.class),
        @JsonSubTypes.Type(name = "PlatformStoreFavoriteGamesResponse", value = PlatformStoreFavoriteGamesResponse.class),
        @JsonSubTypes.Type(name = "PlatformAppMessagesResponse", value = PlatformAppMessagesResponse.class),
        @JsonSubTypes.Type(name = "PlatformCustomerOptoutResponse", value = PlatformCustomerOptoutResponse.class),
        @JsonSubTypes.Type(name = "PlatformLoginResponse", value = PlatformLoginResponse.class),
        @JsonSubTypes.Type(name = "PlatformLogoutResponse", value = PlatformLogoutResponse.class),
        @JsonSubTypes.Type(name = "PlatformCustomerDataResponse", value = PlatformCustomerDataResponse.class),
        @JsonSubTypes.Type(name = "PlatformPromotionViewResponse", value = PlatformPromotionViewResponse.class),
        @JsonSubTypes.Type(name = "PlatformAddCustomerFavoriteGameResponse", value = PlatformAddCustomerFavoriteGameResponse.class),
        @JsonSubTypes.Type(name = "PlatformDeleteCustomerFavoriteGameResponse", value = PlatformDeleteCustomerFavoriteGameResponse.class),
        @JsonSubTypes.Type(name = "PlatformGamesResponse", value = PlatformGamesResponse.class),
        @JsonSubTypes.Type(name = "PlatformGetAllFreeBetslipsResponse", value = PlatformGetAllFreeBetslipsResponse.class),
        @JsonSubTypes.Type(name = "PlatformTeaserResponse", value = PlatformTeaserResponse.class),
        @JsonSubTypes.Type(name = "PlatformPlayTicketResponse", value = PlatformPlayTicketResponse.class),
        @JsonSubTypes.Type(name = "PlatformSetCustomerLimitsResponse", value = PlatformSetCustomerLimitsResponse.class),
        @JsonSubTypes.Type(name = "PlatformCreateBetslipResponse", value = PlatformCreateBetslipResponse.class),
        @JsonSubTypes.Type(name = "PlatformTicketsOverviewResponse", value = PlatformTicketsOverviewResponse.class),
        @JsonSubTypes.Type(name = "PlatformCreatePayOutBarcodeResponse", value = PlatformCreatePayOutBarcodeResponse.class),
        @JsonSubTypes.Type(name = "PlatformGetRecoveryCodeResponse", value = PlatformGetRecoveryCodeResponse.class),
        @JsonSubTypes.Type(name = "PlatformPursePayInResponse", value = PlatformPursePayInResponse.class),
        @JsonSubTypes.Type(name = "PlatformPurseInfoResponse", value = PlatformPurseInfoResponse.class),
        @JsonSubTypes.Type(name = "PlatformCreatePayInBarcodeResponse", value = PlatformCreatePayInBarcodeResponse.class),
        @JsonSubTypes.Type(name = "PlatformRecoveryResponse", value = PlatformRecoveryResponse.class),
        @JsonSubTypes.Type(name = "PlatformDeactivatePurseResponse", value = PlatformDeactivatePurseResponse.class),
        @JsonSubTypes.Type(name = "PlatformCheckScratchTicketResponse", value = PlatformCheckScratchTicketResponse.class),
        @JsonSubTypes.Type(name = "PlatformCreateDonationVoucherResponse", value = PlatformCreateDonationVoucherResponse.class),
        @JsonSubTypes.Type(name = "PlatformCreateInstantVoucherResponse", value = PlatformCreateInstantVoucherResponse.class),
        @JsonSubTypes.Type(name = "PlatformGenerateSecurityKeysResponse", value = PlatformGenerateSecurityKeysResponse.class),
        @JsonSubTypes.Type(name = "PlatformGetAboDetailResponse", value = PlatformGetAboDetailResponse.class),
        @JsonSubTypes.Type(name = "PlatformGetAbosResponse", value = PlatformGetAbosResponse.class),
        @JsonSubTypes.Type(name = "PlatformActivateAboResponse", value = PlatformActivateAboResponse.class),
        @JsonSubTypes.Type(name = "PlatformCancelAboResponse", value = PlatformCancelAboResponse.class),
        @JsonSubTypes.Type(name = "PlatformRemoveAboResponse", value = PlatformRemoveAboResponse.class),
        @JsonSubTypes.Type(name = "PlatformStoreAboResponse", value = PlatformStoreAboResponse.class),
        @JsonSubTypes.Type(name = "PlatformSpendVoucherDonationResponse", value = PlatformSpendVoucherDonationResponse.class),
        @JsonSubTypes.Type(name = "PlatformEurobonPursePayInResponse", value = PlatformEurobonPursePayInResponse.class),
        @JsonSubTypes.Type(name = "PlatformConfirmRecoveryCodeResponse", value = PlatformConfirmRecoveryCodeResponse.class),
        @JsonSubTypes.Type(name = "PlatformCreateAdHocRecoveryCodeResponse", value = PlatformCreateAdHocRecoveryCodeResponse.class),

        @JsonSubTypes.Type(name = "PlatformGetSignatureTokenResponse", value = PlatformGetSignatureTokenResponse.class),

        @JsonSubTypes.Type(name = "PlatformCustomerLoyaltyCreateInitialRewardResponse", value = PlatformCustomerLoyaltyCreateInitialRewardResponse.class),
        @JsonSubTypes.Type(name = "PlatformCustomerLoyaltyDeactivateResponse", value = PlatformCustomerLoyaltyDeactivateResponse.class),
        @JsonSubTypes.Type(name = "PlatformCustomerLoyaltyDeclineInvitationResponse", value = PlatformCustomerLoyaltyDeclineInvitationResponse.class),
        @JsonSubTypes.Type(name = "PlatformCustomerLoyaltyDetailRegistrationResponse", value = PlatformCustomerLoyaltyDetailRegistrationResponse.class),
        @JsonSubTypes.Type(name = "PlatformCustomerLoyaltyEmailRegistrationResponse", value = PlatformCustomerLoyaltyEmailRegistrationResponse.class),
        @JsonSubTypes.Type(name = "PlatformCustomerLoyaltyGetProfileResponse", value = PlatformCustomerLoyaltyGetProfileResponse.class),
        @JsonSubTypes.Type(name = "PlatformCustomerLoyaltyUpdateProfileResponse", value = PlatformCustomerLoyaltyUpdateProfileResponse.class),
        @JsonSubTypes.Type(name = "PlatformGetLoyaltyItemsResponse", value = PlatformGetLoyaltyItemsResponse.class),
        @JsonSubTypes.Type(name = "PlatformCustomerLoyaltyInfoResponse", value = PlatformCustomerLoyaltyInfoResponse.class),
        @JsonSubTypes.Type(name = "PlatformCustomerLoyaltyEmailUpdateResponse", value = PlatformCustomerLoyaltyEmailUpdateResponse.class),
        @JsonSubTypes.Type(name = "PlatformCustomerLoyaltyResendActivationLinkResponse", value = PlatformCustomerLoyaltyResendActivationLinkResponse.class)
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.WRAPPER_OBJECT, property = "type")
public class RestResponse {
    // Bound to the capitalized key Messages. A reply without that key leaves this field null, so
    // callers must check it before reading any messages.
    @JsonProperty("Messages")
    public Messages messages;

    // This field has no annotation, so it binds to the lowercase key version, unlike the
    // capitalized keys used elsewhere. A reply that sends Version instead would leave it null,
    // because Jackson matches property names case-sensitively by default.
    public String version;
}
