package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

/**
 * The request issued to the platform to get game info about the lotto system game.
 */
public class PlatformLottoSystemInitRequest extends BaseLotteryInitRequest {
    // empty
}
