/*
 * Returns one nullable recovery code alongside the session response fields.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformGetRecoveryCodeResponse(val recoveryCode: String?) : RestSessionResponse()
