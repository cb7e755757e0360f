/*
 * Holds the app-version reply: session data, app details, chat bot data and a list of app
 * parameters, each read from its capitalized JSON key.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.ChatBotData;
import com.peldelio.lotterysupportlibrary.platformservice.entities.MobileApp;
import com.peldelio.lotterysupportlibrary.platformservice.entities.MobileAppParameter;
import at.fensadex.app.api.entity.SessionData;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PlatformMobileAppVersionResponse extends RestSessionResponse {
    /**
     * SessionData comes from another package, so that class's own Jackson mapping decides how the
     * value under this key is read.
     */
    @JsonProperty("SessionData")
    public SessionData sessionData;

    @JsonProperty("MobileApp")
    public MobileApp mobileApp;

    @JsonProperty("ChatBot")
    public ChatBotData chatBotData;

    @JsonProperty("AppParameters")
    public List<MobileAppParameter> mobileAppParameters;
}
