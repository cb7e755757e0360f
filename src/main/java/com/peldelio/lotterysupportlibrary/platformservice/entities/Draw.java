/*
 * Holds a draw's date string and game description from JSON, and parses the date into a Joda
 * DateTime on demand.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.joda.time.DateTime;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class Draw {
    private DateTime dateTime;
    public String drawDate;
    public String gameDescription;

    /**
     * Parses once and caches the result, so later changes to drawDate are not reflected.
     */
    public DateTime getDate(){
        if(dateTime == null){
            dateTime = DateTime.parse(drawDate);
        }

        return dateTime;
    }
}
