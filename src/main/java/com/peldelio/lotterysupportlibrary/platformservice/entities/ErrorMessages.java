/*
 * The JsonProperty maps the capitalized key onto the Java name messageList; the field carries no
 * other logic.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Same shape as InfoMessages: the singular "Message" key carries the whole list, which may be null.
 */
public class ErrorMessages {
    @JsonProperty("Message")
    public List<Message> messageList;
}
