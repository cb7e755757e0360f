/*
 * Checked exception carrying only a message; every caller must catch or declare it.
 */
package com.adform.adformtrackingsdk.exceptions;

/**
 * Thrown by the tracking service when a call comes while it is disabled or not started.
 */
public class TrackingHandlerException extends Exception {

    public TrackingHandlerException(String message) {
        super(message);
    }
}
