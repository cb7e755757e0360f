/*
 * Maps the JSON key "aboInfo" onto the plural aboInfos list, and the annotation keeps that key
 * fixed.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

import com.peldelio.lotterysupportlibrary.platformservice.entities.AboInfo
import com.fasterxml.jackson.annotation.JsonProperty

class PlatformGetAbosResponse(@JsonProperty("aboInfo") val aboInfos: List<AboInfo>) : RestSessionResponse()
