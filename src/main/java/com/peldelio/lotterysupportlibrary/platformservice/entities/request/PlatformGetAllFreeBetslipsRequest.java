/*
 * Request body for fetching all free betslips, keyed by an installation token.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

/**
 * Carries only the installation token besides the RestRequest fields.
 */
public class PlatformGetAllFreeBetslipsRequest extends RestRequest {
    public String installationToken;
}
