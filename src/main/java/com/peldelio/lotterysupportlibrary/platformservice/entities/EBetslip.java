/*
 * Plain holder; price is a primitive long, so an absent price is 0, and validTo may be null.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import org.joda.time.DateTime;

/**
 * A free betslip held by the platform: a barcode to play in a store until validTo.
 */
public class EBetslip {
    public String barcode;
    public DateTime validTo;
    public String promotionType;
    public String gameName;
    public long price;
}
