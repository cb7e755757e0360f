/*
 * Request body for a newsletter status query; it sends an e-mail address and an installation
 * token.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

/**
 * Same fields as PlatformNewsletterRegistrationRequest; a null one is left out of the JSON.
 */
public class PlatformGetNewsletterStatusRequest extends RestRequest {
    public String email;
    public String installationToken;
}
