/*
 * Adds an installationToken and a publicKey string to the shared request fields.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public class PlatformInstallationTokenRequest extends RestRequest {
    public String installationToken;
    public String publicKey;
}
