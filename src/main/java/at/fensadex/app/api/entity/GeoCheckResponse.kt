/*
 * Wraps the country object of a geo-check response, which must be present and non-null.
 */
package at.fensadex.app.api.entity

data class GeoCheckResponse(
        val country: GeoCheckCountry
)
