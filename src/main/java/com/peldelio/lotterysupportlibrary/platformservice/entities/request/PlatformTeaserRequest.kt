package com.peldelio.lotterysupportlibrary.platformservice.entities.request

/**
 * Adds no fields; only the RestRequest fields are sent.
 */
class PlatformTeaserRequest : RestRequest()
