/*
 * Stand-in for Firebase Realtime Database's snapshot (see FirebaseDatabase): a node's value, mapped
 * onto a class through its properties; properties the class lacks are skipped.
 */
package com.google.firebase.database;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public class DataSnapshot {
    private static final ObjectMapper JSON = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final JsonNode value;

    DataSnapshot(JsonNode value) {
        this.value = value;
    }

    /** The value as an instance of valueType, or null when the node is empty. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null || value.isNull() || value.isMissingNode()) {
            return null;
        }
        try {
            // Jackson's rules apply: a number node fills a String property, where Firebase's own
            // mapper throws DatabaseException.
            return JSON.treeToValue(value, valueType);
        } catch (Exception e) {
            throw new DatabaseException("cannot convert the node to " + valueType.getName() + ": " + e.getMessage(), e);
        }
    }
}
