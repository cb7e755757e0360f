package at.fensadex.app.util.storefinder

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import at.fensadex.app.entity.GeocodingSuggestionV2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import java.util.Locale
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import timber.log.Timber

/**
 * Wraps fused location, location settings and the geocoder for one activity. The permission and
 * settings dialogs it starts report back to that activity with request codes 700 and 701.
 */
class LocationProviderV2(
    private val activity: Activity
) {

  private var fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
  /**
   * Geocoder results come back with German place names and address lines.
   */
  private var geocoder = Geocoder(activity, Locale.GERMAN)

  /**
   * Returns an observable which will notify that user can get "valid location" if his location settings
   * are satisfying
   */
  fun checkLocationSettings(): Completable {
    // Each subscription runs a fresh settings check.
    return Completable.create { emitter -> subscribeLocationSettings(this, emitter) }
  }

  /**
   * Creates an observable which will notify that user can get "valid location" if his
   * location settings are satisfying
   * @param provider LocationProviderV2 top level provider
   * @param emitter the emitter to notify
   */
  private fun subscribeLocationSettings(provider: LocationProviderV2, emitter: CompletableEmitter) {
    val mLocationRequest = LocationRequest()
    val builder = LocationSettingsRequest.Builder()
    builder.addLocationRequest(mLocationRequest)
    val client = LocationServices.getSettingsClient(provider.activity)
    // The request carries default LocationRequest values, because no priority or interval is set
    // here.
    val task = client.checkLocationSettings(builder.build())
    task.addOnSuccessListener { onLocationSettingsSatisfied(emitter, it) }
        .addOnFailureListener { onLocationSettingsFailed(provider, emitter, it) }
  }

  /**
   * Notifies that requested settings for user's location are satisfied
   * @param emitter the emitter to notify
   * @param locationSettingsResponse LocationSettingsResponse location settings response
   */
  private fun onLocationSettingsSatisfied(emitter: CompletableEmitter, locationSettingsResponse: LocationSettingsResponse) {
    // The response itself is not read, so completing is the only signal that the settings are
    // satisfied.
    emitter.onComplete()
  }

  /**
   * Notifies that settings for user location are not satisfied with error message
   * @param provider LocationProviderV2 top level provider
   * @param emitter the emitter to notify
   * @param e Exception explanation of the issue
   */
  private fun onLocationSettingsFailed(provider: LocationProviderV2, emitter: CompletableEmitter, e: Exception) {
    val statusCode = (e as ApiException).statusCode
    when (statusCode) {
      // Only this status code starts a dialog. Every other status goes straight to emitter.onError.
      LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
        val rae = e as ResolvableApiException
        // 701 is the request code of the settings resolution dialog
        rae.startResolutionForResult(provider.activity, 701)
      } catch (sie: IntentSender.SendIntentException) {}
    }
    // This is reached after the dialog has started too, so subscribers see the failure while the
    // user may still change the settings. The dialog's outcome arrives only in the activity's
    // onActivityResult with code 701.
    emitter.onError(e)
  }

  /**
   * Check if app has the required permissions and request them otherwise
   * @return true if the fine location permission is granted
   */
  private fun ensureLocationPermission(): Boolean {
    val permissionCheck = ContextCompat.checkSelfPermission(this.activity, ACCESS_FINE_LOCATION)

    // Returns false right after asking, before the user answers. The answer arrives in the
    // activity's onRequestPermissionsResult with code 700, so callers have to ask again after a
    // grant.
    return if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
      // 700 is the request code of the permission dialog
      if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, ACCESS_FINE_LOCATION)) {
        // show UI part if you want here to show some rationale !!!
        ActivityCompat.requestPermissions(this.activity, arrayOf(ACCESS_FINE_LOCATION), 700)
      } else {
        ActivityCompat.requestPermissions(this.activity, arrayOf(ACCESS_FINE_LOCATION), 700)
      }
      false
    } else {
      true
    }
  }

  /**
   * Convert from built-in Address to our app version
   * @param userLocation LatLng start location for distance calculation
   * @param address Address
   * @return GeocodingSuggestionV2
   */
  private fun toGeocodingSuggestion(userLocation: LatLng, address: Address): GeocodingSuggestionV2 {
    val suggestion = GeocodingSuggestionV2()
    suggestion.adminArea = address.adminArea
    suggestion.countryCode = address.countryCode
    suggestion.featureName = address.featureName
    suggestion.locality = address.locality
    suggestion.subLocality = address.subLocality
    suggestion.latitude = address.latitude
    suggestion.longitude = address.longitude
    suggestion.phone = address.phone
    suggestion.premises = address.premises
    suggestion.url = address.url
    suggestion.thoroughfare = address.thoroughfare
    suggestion.subThoroughfare = address.subThoroughfare
    // Joins the first two address lines with a single space.
    suggestion.name = "${address.getAddressLine(0)} ${address.getAddressLine(1)}"
    // Distance in meters from the user, which toSortedSuggestions uses for ordering.
    suggestion.distance = StoreTimes.distanceMeters(userLocation.latitude, userLocation.longitude, address.latitude, address.longitude)
    return suggestion
  }

  /**
   * Convert a list android address suggestions to app version and keeps order by distance customer->store
   * @param userLocation LatLng where the user is located
   * @param addressList List<Address> result from geocoding service including address too and covered by suggestion
   * @return List<GeocodingSuggestionV2>
   */
  private fun toSortedSuggestions(userLocation: LatLng, addressList: List<Address>?): List<GeocodingSuggestionV2> {
    val sortedSuggestions = ArrayList<GeocodingSuggestionV2>()
    // A null or empty list gives an empty result.
    if (addressList != null && addressList.isNotEmpty()) {
      for (address in addressList) {
        // add suggestion one by one to find the correct position in the list keeping the order by distance
        val suggestion = toGeocodingSuggestion(userLocation, address)
        if (sortedSuggestions.size > 0) {
          // find position of the current suggestion in the already sorted list
          var addingIndex = 0
          for (alreadyExisting in sortedSuggestions) {
            // Strict less-than places a new suggestion after any with an equal distance, so ties
            // keep geocoder order. For example, distances 300, 100, 300, 200 end up as 100, 200,
            // 300, 300.
            if (suggestion.distance < alreadyExisting.distance) {
              break
            }
            addingIndex++
          }
          sortedSuggestions.add(addingIndex, suggestion)
        } else {
          sortedSuggestions.add(suggestion)
        }
      }
    }
    return sortedSuggestions
  }

  /**
   * Creates an observable subscription for getting user's last known location
   * if his position is available
   * @param provider LocationProviderV2 top level provider
   * @param emitter the emitter to notify
   */
  private fun subscribeLastLocation(provider: LocationProviderV2, emitter: ObservableEmitter<Location>) {
    val lastLocationTask = provider.fusedLocationClient.lastLocation
    lastLocationTask
        .addOnSuccessListener { onLastLocation(emitter, it) }
        .addOnFailureListener { onLastLocationFailed(emitter, it) }
  }

  /**
   * Emits location to the app top layers
   * @param emitter the emitter to notify
   * @param location last known location, may be null
   */
  private fun onLastLocation(emitter: ObservableEmitter<Location>, location: Location?) {
    // lastLocation succeeds with null when no fix is cached, and the default location stands in.
    emitter.onNext(location ?: StoreTimes.getDefaultLocation())
  }

  /**
   * Emits the default location to the app top layers when the last location is not available
   * @param emitter the emitter to notify
   * @param exception Exception
   */
  private fun onLastLocationFailed(emitter: ObservableEmitter<Location>, exception: Exception) {
    // A failure also emits the default location, so this path never reports an error.
    emitter.onNext(StoreTimes.getDefaultLocation())
  }

  /**
   * Convert easy a location name to a latitude, longitude values from android geocoding component
   * @param userLocation LatLng where user is located
   * @param locationName String address of interest (has to be valid format)
   * @param maxResults Int how many priority results is enough to be returned
   * @return emits the address coordinates
   */
  fun geocodeAustrianAddress(userLocation: LatLng, locationName: String, maxResults: Int): Observable<LatLng> {
    var suggestions: List<GeocodingSuggestionV2> = ArrayList()
    try {
      val lowerLeftLatitude = 46.32571
      val lowerLeftLongitude = 9.534367
      val upperRightLatitude = 49.139659
      val upperRightLongitude = 16.597259
      // Restricts geocoding to the rectangle between these two corners, and asks for at most
      // maxResults entries.
      val addressList = geocoder.getFromLocationName(locationName, maxResults,
          lowerLeftLatitude, lowerLeftLongitude,
          upperRightLatitude, upperRightLongitude)
      suggestions = ArrayList(toSortedSuggestions(userLocation, addressList))
    } catch (e: IOException) {
      // An IOException leaves suggestions empty, so the result becomes LocationNotFoundException.
      val tree = Timber.Forest
      tree.e("error at retrieving addresses ")
      tree.e(e)
    }

    val strictMatches = ArrayList<GeocodingSuggestionV2>()
    for (suggestion in suggestions) {

      // A null country code never matches, and the comparison ignores case.
      val countryCodeOk = suggestion.countryCode != null && suggestion.countryCode.equals("AT", ignoreCase = true)
      // additional possible filters are adding districts, city names etc based on the user's context
      val allOk = countryCodeOk
      if (allOk) {
        strictMatches.add(suggestion)
      }
    }

    return if (strictMatches.size > 0) {
      // Matches keep the distance order, so index 0 is the one nearest to userLocation.
      val latLng = LatLng(strictMatches[0].latitude, strictMatches[0].longitude)
      Observable.just(latLng)
    } else {
      Observable.error<LatLng>(LocationNotFoundException())
    }
  }

  fun getCurrentLocation(): Observable<Location> {
    return if (this.ensureLocationPermission()) {
      Observable.create<Location> { emitter -> this.subscribeLastLocation(this, emitter) }
    } else {
      // Without permission no error is emitted, and the default location is delivered instead.
      Observable.fromCallable { StoreTimes.getDefaultLocation() }
    }
  }

  class NoPermissionGrantedException : Exception()

  class LocationNotFoundException : Exception()
}
