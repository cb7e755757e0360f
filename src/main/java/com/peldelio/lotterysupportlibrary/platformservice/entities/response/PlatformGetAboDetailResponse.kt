/*
 * Pairs one AboInfo with one Ticket, both declared non-null, on top of the session response
 * fields.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

import com.peldelio.lotterysupportlibrary.platformservice.entities.AboInfo
import com.peldelio.lotterysupportlibrary.platformservice.entities.Ticket

class PlatformGetAboDetailResponse(val aboInfo: AboInfo, val ticket: Ticket) : RestSessionResponse()
