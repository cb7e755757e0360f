/*
 * Adds no fields; the nested objects hold constants, and REMOVAL_SUCCESSFUL maps to the different
 * string ABO_REMOVED_SUCCESSFUL.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformRemoveAboResponse: RestSessionResponse() {

	object InfoKeys {

		const val INFO = "INFO"

	}

	object InfoMessages {
		const val REMOVAL_SUCCESSFUL = "ABO_REMOVED_SUCCESSFUL"
	}
}
