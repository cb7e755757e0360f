package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import com.peldelio.lotterysupportlibrary.platformservice.entities.AnnuityLottoBet;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The request sent to the platform to store an annuity lotto betslip.
 */
public class PlatformCreateAnnuityLottoBetslipRequest extends AbstractPlatformCreateBetslipRequest {
    /**
     * The wire key is capitalized "Bets", unlike the other fields, which keep their Java names.
     * Renaming this string changes the JSON the platform receives.
     */
    @JsonProperty("Bets")
    public List<AnnuityLottoBet> bets;
}
