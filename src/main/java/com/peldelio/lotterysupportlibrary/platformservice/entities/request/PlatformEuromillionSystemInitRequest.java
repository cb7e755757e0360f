package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

/**
 * The request issued to the platform to get game info about the Euromillions system game.
 */
public class PlatformEuromillionSystemInitRequest extends BaseLotteryInitRequest {
    // empty
}
