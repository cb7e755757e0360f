/*
 * Response carrying the app messages, bound from the "AppMessages" key next to the common session
 * response fields.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.AppMessage;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The list is null, not empty, when the key is absent.
 */
public class PlatformAppMessagesResponse extends RestSessionResponse {
    /**
     * Null-check the list before iterating it.
     */
    @JsonProperty("AppMessages")
    public List<AppMessage> appMessages;
}
