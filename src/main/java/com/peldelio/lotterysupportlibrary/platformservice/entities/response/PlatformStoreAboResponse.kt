/*
 * Wraps one nullable AboInfo, so callers must handle its absence.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

import com.peldelio.lotterysupportlibrary.platformservice.entities.AboInfo

class PlatformStoreAboResponse(val aboInfo: AboInfo?) : RestSessionResponse()
