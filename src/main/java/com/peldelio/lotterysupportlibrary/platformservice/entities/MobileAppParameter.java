/*
 * A plain pair with no logic and no checks on either string.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * A name/value pair; both are plain strings and either may be null.
 */
public class MobileAppParameter {
    public String name;
    public String value;
}
