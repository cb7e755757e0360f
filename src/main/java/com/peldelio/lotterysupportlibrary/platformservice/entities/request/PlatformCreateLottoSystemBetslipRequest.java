/*
 * Request body for storing a lotto system betslip. It adds one LottoSystemBet and the LottoPlus
 * flag to the common create-betslip fields.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import com.peldelio.lotterysupportlibrary.platformservice.entities.LottoSystemBet;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The request sent to the platform to store a lotto system betslip. It carries one system bet, not
 * a list.
 */
public class PlatformCreateLottoSystemBetslipRequest extends AbstractPlatformCreateBetslipRequest {
    /**
     * Sent under "Bet", the key a Ticket uses for its system bet.
     */
    @JsonProperty("Bet")
    public LottoSystemBet lottoSystemBet;
    /**
     * A primitive, so it reads false whenever it is never set.
     */
    public boolean lottoPlus;
}
