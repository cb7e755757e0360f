/*
 * Request body for a mobile app version query; its only field is a platform name.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

/**
 * platform is a free String, such as "Android"; nothing here checks it.
 */
public class PlatformMobileAppVersionRequest extends RestRequest {
    public String platform;
}
