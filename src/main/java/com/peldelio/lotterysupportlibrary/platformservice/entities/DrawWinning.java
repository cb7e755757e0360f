/*
 * Holds a draw's winning details from JSON, ignoring unknown properties, and links them to the
 * participation they came from.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import org.joda.time.DateTime;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class DrawWinning implements Comparable<DrawWinning> {
    public DateTime claimEndTime;
    public List<DetailWinning> detailWinning;
    public long drawNo;
    public String drawTime;
    public long gameId;
    public String gameName;
    public boolean isPayoutExpired;
    public DrawParticipation participation;
    public String payoutEndTime;
    public DateTime payoutTime;
    public String typeOfPrize;

    /**
     * Sorts by drawNo in descending order. This 10 against other 12 gives 2, so higher draw
     * numbers come first.
     */
    @Override
    public int compareTo(DrawWinning winning) {
        return (int)(winning.drawNo - this.drawNo);
    }
}
