/*
 * Base of the platform request objects that Jackson writes and reads back. Each request is written
 * as a single-key JSON object whose key is the subtype name from the list below and whose value
 * holds the fields, so the concrete class survives a round trip through a RestRequest reference.
 * Every subtype carries the shared fields below. version and gameFrontEnd start as null and
 * requestId as 0, while appVersion and appId are filled from SessionState when the object is
 * constructed. Null fields are dropped from the output, so only populated values reach the JSON.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import app.session2.SessionState;

/**
 * Null-valued fields are skipped during serialization, and Jackson applies this class-level
 * setting to subclasses as well. requestId is a primitive long, so it is never skipped and appears
 * as 0 if it was never set. For example, a PlatformLoginRequest with only userName assigned writes
 * userName and requestId. It writes appVersion and appId only if SessionState returned non-null
 * values for them.
 */
@JsonInclude (JsonInclude.Include.NON_NULL)
@JsonTypeInfo (
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.WRAPPER_OBJECT,
        property = "type")
@JsonSubTypes ({
        // Each entry binds a class to the name used as the wrapper key, so a login request is
        // written as {"PlatformLoginRequest":{"userName":...}}, and the "type" property setting
        // plays no part because no property is written in wrapper form. On reading, Jackson takes
        // the single key and looks it up in this list. A name missing from it makes
        // deserialization through RestRequest fail by default, so a new subtype must be added
        // here. Every name equals the simple class name, which is also Jackson's default id.
        // Renaming an entry changes the key in written JSON and stops JSON written with the old
        // name from being read.
        @JsonSubTypes.Type (value = PlatformAppMessagesRequest.class, name = "PlatformAppMessagesRequest"),
        @JsonSubTypes.Type (value = PlatformInstallationTokenRequest.class, name = "PlatformInstallationTokenRequest"),
        @JsonSubTypes.Type (value = PlatformMobileAppVersionRequest.class, name = "PlatformMobileAppVersionRequest"),
        @JsonSubTypes.Type (value = PlatformNewsletterRegistrationRequest.class, name = "PlatformNewsletterRegistrationRequest"),
        @JsonSubTypes.Type (value = PlatformPushMessageSubscriptionRequest.class, name = "PlatformPushMessageSubscriptionRequest"),
        @JsonSubTypes.Type (value = PlatformRemoveTicketFromAppRequest.class, name = "PlatformRemoveTicketFromAppRequest"),
        @JsonSubTypes.Type (value = PlatformTicketDetailsWithWinNotificationSubscriptionRequest.class, name = "PlatformTicketDetailsWithWinNotificationSubscriptionRequest"),
        @JsonSubTypes.Type (value = PlatformLottoInitRequest.class, name = "PlatformLottoInitRequest"),
        @JsonSubTypes.Type (value = PlatformLottoSystemInitRequest.class, name = "PlatformLottoSystemInitRequest"),
        @JsonSubTypes.Type (value = PlatformEuromillionInitRequest.class, name = "PlatformEuromillionInitRequest"),
        @JsonSubTypes.Type (value = PlatformEuromillionSystemInitRequest.class, name = "PlatformEuromillionSystemInitRequest"),
        @JsonSubTypes.Type (value = PlatformAnnuityLottoInitRequest.class, name = "PlatformAnnuityLottoInitRequest"),
        @JsonSubTypes.Type (value = PlatformCreateLottoBetslipRequest.class, name = "PlatformCreateLottoBetslipRequest"),
        @JsonSubTypes.Type (value = PlatformCreateLottoSystemBetslipRequest.class, name = "PlatformCreateLottoSystemBetslipRequest"),
        @JsonSubTypes.Type (value = PlatformCreateEuromillionSystemBetslipRequest.class, name = "PlatformCreateEuromillionSystemBetslipRequest"),
        @JsonSubTypes.Type (value = PlatformCreateEuromillionBetslipRequest.class, name = "PlatformCreateEuromillionBetslipRequest"),
        @JsonSubTypes.Type (value = PlatformCreateAnnuityLottoBetslipRequest.class, name = "PlatformCreateAnnuityLottoBetslipRequest"),
        @JsonSubTypes.Type (value = PlatformGetAllTicketsRequest.class, name = "PlatformGetAllTicketsRequest"),
        @JsonSubTypes.Type (value = PlatformCreateBetslipForReplayedTicketRequest.class, name =  "PlatformCreateBetslipForReplayedTicketRequest"),
        @JsonSubTypes.Type (value = PlatformGenerateFreeBetslipRequest.class, name =  "PlatformGenerateFreeBetslipRequest"),
        @JsonSubTypes.Type (value = PlatformDeleteBetslipRequest.class, name =  "PlatformDeleteBetslipRequest"),
        @JsonSubTypes.Type (value = PlatformGetNewsletterStatusRequest.class, name = "PlatformGetNewsletterStatusRequest"),
        @JsonSubTypes.Type (value = PlatformCustomerOptoutRequest.class, name = "PlatformCustomerOptoutRequest"),
        @JsonSubTypes.Type (value = PlatformStoreFavoriteGamesRequest.class, name = "PlatformStoreFavoriteGamesRequest"),
        @JsonSubTypes.Type (value = PlatformLoginRequest.class, name = "PlatformLoginRequest"),
        @JsonSubTypes.Type (value = PlatformLogoutRequest.class, name = "PlatformLogoutRequest"),
        @JsonSubTypes.Type (value = PlatformCustomerDataRequest.class, name = "PlatformCustomerDataRequest"),
        @JsonSubTypes.Type (value = PlatformPromotionViewRequest.class, name = "PlatformPromotionViewRequest"),
        @JsonSubTypes.Type (value = PlatformGamesRequest.class, name = "PlatformGamesRequest"),
        @JsonSubTypes.Type (value = PlatformDeleteCustomerFavoriteGameRequest.class, name = "PlatformDeleteCustomerFavoriteGameRequest"),
        @JsonSubTypes.Type (value = PlatformAddCustomerFavoriteGameRequest.class, name = "PlatformAddCustomerFavoriteGameRequest"),
        @JsonSubTypes.Type (value = PlatformGetAllFreeBetslipsRequest.class, name = "PlatformGetAllFreeBetslipsRequest"),
        @JsonSubTypes.Type (value = PlatformTeaserRequest.class, name = "PlatformTeaserRequest"),
        @JsonSubTypes.Type (value = PlatformPlayTicketRequest.class, name = "PlatformPlayTicketRequest"),
        @JsonSubTypes.Type (value = PlatformSetCustomerLimitsRequest.class, name = "PlatformSetCustomerLimitsRequest"),
        @JsonSubTypes.Type (value = PlatformCreatePayOutBarcodeRequest.class, name = "PlatformCreatePayOutBarcodeRequest"),
        @JsonSubTypes.Type (value = PlatformGetRecoveryCodeRequest.class, name = "PlatformGetRecoveryCodeRequest"),
        @JsonSubTypes.Type (value = PlatformPursePayInRequest.class, name = "PlatformPursePayInRequest"),
        @JsonSubTypes.Type (value = PlatformPurseInfoRequest.class, name = "PlatformPurseInfoRequest"),
        @JsonSubTypes.Type (value = PlatformCreatePayInBarcodeRequest.class, name = "PlatformCreatePayInBarcodeRequest"),
        @JsonSubTypes.Type (value = PlatformRecoveryRequest.class, name = "PlatformRecoveryRequest"),
        @JsonSubTypes.Type (value = PlatformTicketsOverviewRequest.class, name = "PlatformTicketsOverviewRequest"),
        @JsonSubTypes.Type (value = PlatformDeactivatePurseRequest.class, name = "PlatformDeactivatePurseRequest"),
        @JsonSubTypes.Type (value = PlatformCheckScratchTicketRequest.class, name = "PlatformCheckScratchTicketRequest"),
        @JsonSubTypes.Type (value = PlatformCreateDonationVoucherRequest.class, name = "PlatformCreateDonationVoucherRequest"),
        @JsonSubTypes.Type (value = PlatformCreateInstantVoucherRequest.class, name = "PlatformCreateInstantVoucherRequest"),
        @JsonSubTypes.Type (value = PlatformGenerateSecurityKeysRequest.class, name = "PlatformGenerateSecurityKeysRequest"),
        @JsonSubTypes.Type (value = PlatformGetAboDetailRequest.class, name = "PlatformGetAboDetailRequest"),
        @JsonSubTypes.Type (value = PlatformGetAbosRequest.class, name = "PlatformGetAbosRequest"),
        @JsonSubTypes.Type (value = PlatformActivateAboRequest.class, name = "PlatformActivateAboRequest"),
        @JsonSubTypes.Type (value = PlatformStoreAboRequest.class, name = "PlatformStoreAboRequest"),
        @JsonSubTypes.Type (value = PlatformCancelAboRequest.class, name = "PlatformCancelAboRequest"),
        @JsonSubTypes.Type (value = PlatformRemoveAboRequest.class, name = "PlatformRemoveAboRequest"),
        @JsonSubTypes.Type (value = PlatformSpendVoucherDonationRequest.class, name = "PlatformSpendVoucherDonationRequest"),
        @JsonSubTypes.Type (value = PlatformEurobonPursePayInRequest.class, name = "PlatformEurobonPursePayInRequest"),
        @JsonSubTypes.Type (value = PlatformConfirmRecoveryCodeRequest.class, name = "PlatformConfirmRecoveryCodeRequest"),
        @JsonSubTypes.Type (value = PlatformCreateAdHocRecoveryCodeRequest.class, name = "PlatformCreateAdHocRecoveryCodeRequest"),
        @JsonSubTypes.Type (value = PlatformGetSignatureTokenRequest.class, name = "PlatformGetSignatureTokenRequest"),
        @JsonSubTypes.Type (value = PlatformCustomerLoyaltyCreateInitialRewardRequest.class, name= "PlatformCustomerLoyaltyCreateInitialRewardRequest"),
        @JsonSubTypes.Type (value = PlatformCustomerLoyaltyDeactivateRequest.class, name= "PlatformCustomerLoyaltyDeactivateRequest"),
        @JsonSubTypes.Type (value = PlatformCustomerLoyaltyDeclineInvitationRequest.class, name= "PlatformCustomerLoyaltyDeclineInvitationRequest"),
        @JsonSubTypes.Type (value = PlatformCustomerLoyaltyDetailRegistrationRequest.class, name= "PlatformCustomerLoyaltyDetailRegistrationRequest"),
        @JsonSubTypes.Type (value = PlatformCustomerLoyaltyEmailRegistrationRequest.class, name= "PlatformCustomerLoyaltyEmailRegistrationRequest"),
        @JsonSubTypes.Type (value = PlatformCustomerLoyaltyGetProfileRequest.class, name= "PlatformCustomerLoyaltyGetProfileRequest"),
        @JsonSubTypes.Type (value = PlatformCustomerLoyaltyUpdateProfileRequest.class, name= "PlatformCustomerLoyaltyUpdateProfileRequest"),
        @JsonSubTypes.Type (value = PlatformGetLoyaltyItemsRequest.class, name="PlatformGetLoyaltyItemsRequest"),
        @JsonSubTypes.Type (value = PlatformCustomerLoyaltyInfoRequest.class, name="PlatformCustomerLoyaltyInfoRequest"),
        @JsonSubTypes.Type (value = PlatformCustomerLoyaltyEmailUpdateRequest.class, name="PlatformCustomerLoyaltyEmailUpdateRequest"),
        @JsonSubTypes.Type (value = PlatformCustomerLoyaltyResendActivationLinkRequest.class, name="PlatformCustomerLoyaltyResendActivationLinkRequest")

})
public class RestRequest {
    // version and gameFrontEnd have no initializer, so each stays null, and is left out of the
    // JSON, until it is assigned.
    public String version;
    public String gameFrontEnd;
    // Field initializers run in every constructor of this class and its subclasses. appVersion
    // therefore holds whatever SessionState.getUserToken() returned when the request object was
    // created. Later session changes do not update an existing request, and a null result drops
    // the field from the JSON.
    public String appVersion = SessionState.getUserToken();
    // appId is captured from SessionState.getUserId() at construction in the same way, and if that
    // call returns null, appId is omitted from the JSON.
    public String appId = SessionState.getUserId();
    // Being primitive, requestId defaults to 0 and is always serialized, unlike the other shared
    // fields. Nothing in this class assigns it.
    public long requestId;
}
