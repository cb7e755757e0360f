package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

/**
 * Adds no fields; only the RestRequest fields are sent.
 */
public class PlatformPromotionViewRequest extends RestRequest {
    // empty
}
