package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

/**
 * The request issued to the platform to get game info about the lotto game.
 */
public class PlatformLottoInitRequest extends BaseLotteryInitRequest {
    // empty
}
