/*
 * Extends the multi-Joker init reply with the Systems key, read as a list of EuromillionGameSystem
 * entries. The field is null when the key is absent.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.EuromillionGameSystem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PlatformEuromillionSystemInitResponse extends AbstractPlatformMultiJokerInitResponse {
    @JsonProperty("Systems")
    public List<EuromillionGameSystem> euromillionGameSystems;
}
