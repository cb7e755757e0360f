/*
 * The annotation binds the capitalized JSON key "TeaserContent" to a nullable list of teaser
 * content items.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

import com.peldelio.lotterysupportlibrary.platformservice.entities.TeaserContentItem
import com.fasterxml.jackson.annotation.JsonProperty

class PlatformTeaserResponse(@JsonProperty("TeaserContent") val teaserContentItems: List<TeaserContentItem>?) : RestSessionResponse()
