/*
 * Lotto system init response: the shared lottery init fields plus the list of playable systems.
 * GameRuleFactory turns that list into a rule's systems.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.LottoGameSystem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PlatformLottoSystemInitResponse extends AbstractPlatformLotteryInitResponse {
    /**
     * The wire key is "Systems", as in the Euromillions system response.
     */
    @JsonProperty("Systems")
    public List<LottoGameSystem> lottoGameSystems;
}
