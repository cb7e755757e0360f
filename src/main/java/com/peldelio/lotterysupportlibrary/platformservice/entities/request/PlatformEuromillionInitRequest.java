package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

/**
 * The request issued to the platform to get game info about the Euromillions game.
 */
public class PlatformEuromillionInitRequest extends BaseLotteryInitRequest {
    // empty
}
