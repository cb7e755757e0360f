/*
 * A subscription flag for one push type; the fields default to 0 and false.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * type is a plain int code; nothing here restricts its values.
 */
public class AppPushSubscription {
    public int type;
    public boolean subscription;
}
