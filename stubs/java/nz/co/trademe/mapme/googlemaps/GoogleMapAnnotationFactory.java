/*
 * Part of the MapMe stand-in (see nz.co.trademe.mapme.MapMeAdapter): makes Google Maps markers.
 */
package nz.co.trademe.mapme.googlemaps;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;

import nz.co.trademe.mapme.LatLng;
import nz.co.trademe.mapme.annotations.AnnotationFactory;
import nz.co.trademe.mapme.annotations.MarkerAnnotation;

public class GoogleMapAnnotationFactory implements AnnotationFactory<GoogleMap> {
    @Override
    public MarkerAnnotation createMarker(LatLng latLng, Bitmap icon, String title) {
        return new GoogleMapMarkerAnnotation(latLng, icon, title);
    }
}
