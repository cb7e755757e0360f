/*
 * Request body for storing a lotto betslip. It adds a list of LottoBet entries and the LottoPlus
 * flag to the fields that AbstractPlatformCreateBetslipRequest already carries for every
 * create-betslip call.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import com.peldelio.lotterysupportlibrary.platformservice.entities.LottoBet;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The request sent to the platform to store a lotto betslip. lottoPlus is primitive, so it is
 * always sent.
 */
public class PlatformCreateLottoBetslipRequest extends AbstractPlatformCreateBetslipRequest {
    /**
     * Sent under "Bets" like the annuity lotto bets.
     */
    @JsonProperty("Bets")
    public List<LottoBet> lottoBet;
    public boolean lottoPlus;
}
