package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.peldelio.lotterysupportlibrary.platformservice.entities.EuromillionSystemBet;

/**
 * The request sent to the platform to store a Euromillions system betslip, with one system bet.
 */
public class PlatformCreateEuromillionSystemBetslipRequest extends AbstractPlatformCreateBetslipRequest {
    /**
     * Sent under "Bet", as the Lotto system request sends its bet.
     */
    @JsonProperty("Bet")
    public EuromillionSystemBet euromillionSystemBet;
}
