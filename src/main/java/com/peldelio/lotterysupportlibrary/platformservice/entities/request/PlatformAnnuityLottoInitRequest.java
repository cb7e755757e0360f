package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

/**
 * The request issued to the platform to get game info about the annuity lotto game.
 */
public class PlatformAnnuityLottoInitRequest extends BaseLotteryInitRequest {
    // empty
}
