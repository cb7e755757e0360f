/*
 * Opt-out request body that sends an e-mail address and an installation token.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

/**
 * Either field is omitted from the JSON when null, through RestRequest's non-null rule.
 */
public class PlatformCustomerOptoutRequest extends RestRequest {
    public String email;
    public String installationToken;
}
