package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import com.peldelio.lotterysupportlibrary.platformservice.entities.EuromillionBet;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The request sent to the platform to store a Euromillions betslip.
 */
public class PlatformCreateEuromillionBetslipRequest extends AbstractPlatformCreateBetslipRequest {
    /**
     * The wire key is capitalized "Bets", as in the annuity lotto request.
     */
    @JsonProperty("Bets")
    public List<EuromillionBet> bets;
}
