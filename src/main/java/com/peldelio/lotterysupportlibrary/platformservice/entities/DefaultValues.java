/*
 * Holds default bet settings. Draw counts start at 1 when absent, and the options list is read
 * from the capitalized JSON key AboOptions.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DefaultValues {
    public int drawsCount = 1;
    public int jokersCount;
    public int maxDrawsCount = 1;
    public int maxJokersCount;
    public int maxTipsCount;
    @JsonProperty("AboOptions")
    public List<AboOption> aboOptions;
    public boolean playLottoPlus;
    public List<Integer> tipsCountOptions;
}
