/*
 * Adds a creationTimeAfter Joda DateTime and an installationToken to the shared request fields.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import org.joda.time.DateTime;

public class PlatformAppMessagesRequest extends RestRequest {
    public DateTime creationTimeAfter;
    public String installationToken;
}
