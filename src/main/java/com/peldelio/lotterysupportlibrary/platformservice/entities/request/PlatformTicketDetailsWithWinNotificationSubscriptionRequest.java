/*
 * Adds barcode, installationToken and ticketId strings, and any of them left null are omitted from
 * the JSON.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public class PlatformTicketDetailsWithWinNotificationSubscriptionRequest extends RestRequest {
    public String barcode;
    public String installationToken;
    public String ticketId;
}
