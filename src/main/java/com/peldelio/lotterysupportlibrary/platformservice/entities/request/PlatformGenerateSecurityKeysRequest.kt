package com.peldelio.lotterysupportlibrary.platformservice.entities.request

/**
 * Carries no parameters beyond the RestRequest fields.
 */
class PlatformGenerateSecurityKeysRequest : RestRequest()
