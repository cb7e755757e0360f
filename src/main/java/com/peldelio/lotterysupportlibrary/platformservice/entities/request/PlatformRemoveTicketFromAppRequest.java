/*
 * Adds installationToken and ticketId strings to the shared request fields.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public class PlatformRemoveTicketFromAppRequest extends RestRequest {
    public String installationToken;
    public String ticketId;
}
