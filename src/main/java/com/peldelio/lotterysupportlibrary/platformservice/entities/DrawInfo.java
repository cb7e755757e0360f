/*
 * Maps a draw's JSON properties onto clearer field names. For example, price becomes priceInCents,
 * and the opening and closing times become the payin start and end.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

public class DrawInfo {
    @JsonProperty("eventDraw")
    public boolean eventDraw;
    @JsonProperty("time")
    public DateTime drawResultsAvailableTime;
    @JsonProperty("openingTime")
    public DateTime payinStartTime;
    @JsonProperty("price")
    public int priceInCents;
    @JsonProperty("closingTime")
    public DateTime payinEndTime;
    @JsonProperty("number")
    public int drawNumber;
    @JsonProperty("name")
    public String drawName;
}
