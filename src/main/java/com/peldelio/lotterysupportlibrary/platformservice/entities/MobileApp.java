/*
 * Pairs the version list, mapped from its capitalized key, with a plain updateUrl string that may
 * be null.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The version list stays null when its key is absent.
 */
public class MobileApp {
    @JsonProperty("MobileAppVersions")
    public List<MobileAppVersion> mobileAppVersions;
    public String updateUrl;
}
