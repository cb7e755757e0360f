/*
 * Holds a country's ISO code, which Jackson reads from the JSON field iso_code; the code may be
 * null.
 */
package at.fensadex.app.api.entity

import com.fasterxml.jackson.annotation.JsonProperty

data class GeoCheckCountry(
        @param:JsonProperty("iso_code") val isoCode: String?
)
