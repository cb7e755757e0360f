/*
 * Maps the capitalized JSON key onto messageList, a list of Message entries; there is no other
 * logic.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The singular "Message" key carries the whole list, which may be null.
 */
public class InfoMessages {
    @JsonProperty("Message")
    public List<Message> messageList;
}
