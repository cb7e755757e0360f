/*
 * Plain public fields with no logic. creationTime is a Joda DateTime, and each string may be null.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import org.joda.time.DateTime;

/**
 * One inbox message. isRead starts false and is set by the app, not by the platform.
 */
public class AppMessage {
    public String subject;
    public String body;
    public String actionUrl;
    public DateTime creationTime;
    /**
     * Display text for the date, kept as sent; it is not derived from creationTime.
     */
    public String creationTimeDisplay;
    public boolean isRead;
}
