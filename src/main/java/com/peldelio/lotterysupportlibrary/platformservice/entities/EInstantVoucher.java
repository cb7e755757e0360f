/*
 * Plain holder of three fields, all null until set; validTo is a Joda DateTime, not a date string.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities;

import org.joda.time.DateTime;

/**
 * An instant voucher held by the platform: a barcode for a free scratch ticket, to redeem in a store
 * until validTo.
 */
public class EInstantVoucher {
    public String barcode;
    public DateTime validTo;
    public String gameName;
}
