/*
 * Request body for deleting an e-betslip; it carries the installation token and the barcode.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

/**
 * Names the e-betslip by its barcode; either field is left out of the JSON when null.
 */
public class PlatformDeleteBetslipRequest extends RestRequest {
    public String installationToken;
    public String eBetslipBarcode;
}
