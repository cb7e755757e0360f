/*
 * Maps the part of a game init reply that all such replies share: DrawInfo lists under the Draws,
 * JokerDraws and LottoPlusDraws keys, and two DefaultValues blocks, each read by Jackson from its
 * capitalized JSON key. String key constants are nested alongside.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.DefaultValues;
import com.peldelio.lotterysupportlibrary.platformservice.entities.DrawInfo;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public abstract class AbstractPlatformLotteryInitResponse extends RestSessionResponse {
    /**
     * A key missing from the reply leaves its list null rather than empty, so callers must check
     * before they iterate.
     */
    @JsonProperty("Draws")
    public List<DrawInfo> draws;

    @JsonProperty("JokerDraws")
    public List<DrawInfo> jokerDraws;

    @JsonProperty("LottoPlusDraws")
    public List<DrawInfo> lottoPlusDraws;

    @JsonProperty("DefaultValues")
    public DefaultValues defaultValues;

    @JsonProperty("AboDefaultValues")
    public DefaultValues aboDefaultValues;

    /**
     * Each constant's value spells its own name. The class is static and nested, so callers reach
     * the values without any instance of the reply.
     */
    public static final class InfoKeys {
        public static final String TXT_EVENT_DRAW_MESSAGE = "TXT_EVENT_DRAW_MESSAGE";
        public static final String TXT_EVENT_DRAW_MESSAGE_LOTTO = "TXT_EVENT_DRAW_MESSAGE_LOTTO";
        public static final String TXT_MULTIPLE_EVENT_DRAWS_MESSAGE = "TXT_MULTIPLE_EVENT_DRAWS_MESSAGE";
        public static final String TXT_MULTIPLE_EVENT_DRAWS_MESSAGE_LOTTO = "TXT_MULTIPLE_EVENT_DRAWS_MESSAGE_LOTTO";
    }

    public static final class EventDrawMessageKeys {
        public static final String SINGLE_EVENT_DRAW = "SINGLE_EVENT_DRAW_MESSAGE";
        public static final String MULTIPLE_EVENT_DRAW = "MULTIPLE_EVENT_DRAW_MESSAGE";
    }
}
