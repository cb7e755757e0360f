/*
 * Maps the two capitalized keys onto the wrapper types InfoMessages and ErrorMessages, each
 * holding its own list of Message entries.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Info and error messages of a platform response. Either wrapper stays null when its key is absent.
 */
public class Messages {
    @JsonProperty("InfoMessages")
    public InfoMessages infoMessages;

    @JsonProperty("ErrorMessages")
    public ErrorMessages errorMessages;
}
