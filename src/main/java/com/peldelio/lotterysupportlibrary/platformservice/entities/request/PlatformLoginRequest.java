/*
 * Adds installationToken, password and userName strings to the shared request fields.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public class PlatformLoginRequest extends RestRequest {
    public String installationToken;
    public String password;
    public String userName;
}
