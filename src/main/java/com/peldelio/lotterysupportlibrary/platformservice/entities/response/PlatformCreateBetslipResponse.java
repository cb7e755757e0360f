/*
 * Binds a create-betslip answer. beginPayIn is a Joda DateTime, so the mapper needs a Joda module
 * to read it, as the tests register.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import org.joda.time.DateTime;

/**
 * The answer to every create-betslip call: the barcode to show in a store, the price in cents and
 * when pay-in begins.
 */
public class PlatformCreateBetslipResponse extends RestSessionResponse {
    public String eWsBarcode;
    /**
     * A primitive, so a missing key reads as 0.
     */
    public int price;
    public DateTime beginPayIn;
    /** How many draws the betslip takes part in. */
    public int drawsCount;
}
