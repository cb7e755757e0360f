/*
 * Carries one gameFrontendId, the same shape as the add-favorite request.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public class PlatformDeleteCustomerFavoriteGameRequest extends RestRequest {
    public Integer gameFrontendId;
}
