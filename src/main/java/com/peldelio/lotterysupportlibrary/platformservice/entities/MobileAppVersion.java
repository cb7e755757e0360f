/*
 * Plain holder of two strings, with no parsing or checks of either value.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * Both values stay raw strings; versions are compared as text by callers.
 */
public class MobileAppVersion {
    public String versionNumber;
    public String updatePriority;
}
