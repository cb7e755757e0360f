package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * An instant voucher held by the platform. No fields are read from it here.
 */
public class EInstantVoucher {
    // empty
}
