/*
 * Holds a single promotion id per entry, with no checks or parsing.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * The id is kept as a String.
 */
public class PromotionForTicket {
    public String promotionId;
}
