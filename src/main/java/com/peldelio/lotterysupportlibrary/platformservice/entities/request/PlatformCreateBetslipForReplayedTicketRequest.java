/*
 * Extends RestRequest directly, so unlike the other create requests it sends no draw or joker
 * counts.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

/**
 * Names the ticket to replay; either field is left out of the JSON when null.
 */
public class PlatformCreateBetslipForReplayedTicketRequest extends RestRequest {
    public String installationToken;
    public String ticketId;
}
