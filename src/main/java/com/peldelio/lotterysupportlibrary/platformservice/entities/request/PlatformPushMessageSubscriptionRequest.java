/*
 * Request body that sends an installation's push subscriptions. The list is bound to the
 * capitalised key "AppPushSubscriptions", while the token keeps its own field name.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import com.peldelio.lotterysupportlibrary.platformservice.entities.AppPushSubscription;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Sends the whole subscription list at once; a null list is left out of the JSON.
 */
public class PlatformPushMessageSubscriptionRequest extends RestRequest {
    @JsonProperty("AppPushSubscriptions")
    public List<AppPushSubscription> appPushSubscriptions;
    public String installationToken;
}
