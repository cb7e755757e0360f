/*
 * Returns a nullable ad-hoc recovery code and extends RestResponse, not RestSessionResponse.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCreateAdHocRecoveryCodeResponse(
        val adHocRecoveryCode: String?) : RestResponse()
