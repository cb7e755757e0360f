/*
 * Response for ticket details with a win notification subscription. It binds one WinqueryTicket
 * from the "WinqueryTicket" key next to the session response fields.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.WinqueryTicket;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The ticket stays null when the key is absent.
 */
public class PlatformTicketDetailsWithWinNotificationSubscriptionResponse extends RestSessionResponse {
    @JsonProperty("WinqueryTicket")
    public WinqueryTicket winqueryTicket;
}
