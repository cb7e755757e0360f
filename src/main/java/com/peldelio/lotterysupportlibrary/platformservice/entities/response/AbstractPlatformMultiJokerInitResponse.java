/*
 * Adds a JokerDurations list to the shared init reply. It also adds an unannotated int that binds
 * to the key jokerDrawsCount and stays 0 when that key is absent.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.common.JokerDuration;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public abstract class AbstractPlatformMultiJokerInitResponse extends AbstractPlatformLotteryInitResponse {
    @Deprecated
    public int jokerDrawsCount;

    @JsonProperty("JokerDurations")
    public List<JokerDuration> jokerDurations;
}
