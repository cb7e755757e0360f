package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

/**
 * Base of the game init requests. It adds no fields, so every init request is sent with only the
 * RestRequest fields.
 */
public class BaseLotteryInitRequest extends RestRequest {
    // empty
}
