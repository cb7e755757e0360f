/*
 * Holds one geocoding result: coordinates, address parts, contact fields and a distance.
 */
package at.fensadex.app.entity

/**
 * Every property has a default, so an instance can be built with no arguments; coordinates and
 * distance then read 0.0.
 */
data class GeocodingSuggestionV2(var name: String? = null, var latitude: Double = 0.0, var longitude: Double = 0.0, var adminArea: String? = null, var subAdminArea: String? = null, var locality: String? = null, var subLocality: String? = null, var thoroughfare: String? = null, var subThoroughfare: String? = null, var premises: String? = null, var postalCode: String? = null, var countryCode: String? = null, var countryName: String? = null, var phone: String? = null, var url: String? = null, var featureName: String? = null, var distance: Double = 0.0)
