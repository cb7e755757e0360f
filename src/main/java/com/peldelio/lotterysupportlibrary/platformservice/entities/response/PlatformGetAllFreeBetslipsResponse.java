/*
 * Response to the free-betslips query. It binds the capitalised keys "EBetslip" and
 * "EInstantVoucher" to two lists next to the session response fields.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

import com.peldelio.lotterysupportlibrary.platformservice.entities.EBetslip;
import com.peldelio.lotterysupportlibrary.platformservice.entities.EInstantVoucher;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Free betslips and instant vouchers come as two separate lists; either may be null.
 */
public class PlatformGetAllFreeBetslipsResponse extends RestSessionResponse {
    /**
     * Without the annotation, the field name eBetslip would not match the capitalised key.
     */
    @JsonProperty("EBetslip")
    public List<EBetslip> eBetslip;

    @JsonProperty("EInstantVoucher")
    public List<EInstantVoucher> eInstantVoucher;
}
