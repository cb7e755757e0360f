/*
 * Plain bean for a message with a description, key, type and numeric id, read and written through
 * getters and setters. The id defaults to 0 and the strings to null.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

public class Message {
    private String description;
    private String key;
    private int messageId;
    private String type;

    public String getDescription() {
        return this.description;
    }

    public String getKey() {
        return this.key;
    }

    public int getMessageId() {
        return this.messageId;
    }

    public String getType() {
        return this.type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
