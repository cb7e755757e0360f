package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

/**
 * Base of the responses to session-bound platform calls. It adds nothing to RestResponse.
 */
public class RestSessionResponse extends RestResponse {
    // empty
}
