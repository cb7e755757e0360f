/*
 * Part of the MapMe stand-in (see nz.co.trademe.mapme.MapMeAdapter): a marker annotation drawn as a
 * Google Maps marker.
 */
package nz.co.trademe.mapme.googlemaps;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import nz.co.trademe.mapme.LatLng;
import nz.co.trademe.mapme.annotations.MarkerAnnotation;

class GoogleMapMarkerAnnotation extends MarkerAnnotation {
    private Marker marker;

    GoogleMapMarkerAnnotation(LatLng latLng, Bitmap icon, String title) {
        super(latLng, icon, title);
    }

    @Override
    public void addToMap(Object map) {
        MarkerOptions options = new MarkerOptions().position(toGoogle(getLatLng())).title(getTitle());
        if (getIcon() != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(getIcon()));
        }
        marker = ((GoogleMap) map).addMarker(options);
    }

    @Override
    public void removeFromMap(Object map) {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    @Override
    public boolean annotatesObject(Object mapObject) {
        return marker != null && marker.equals(mapObject);
    }

    @Override
    protected void onUpdate() {
        if (marker == null) {
            return;
        }
        marker.setPosition(toGoogle(getLatLng()));
        marker.setIcon(getIcon() != null ? BitmapDescriptorFactory.fromBitmap(getIcon()) : null);
    }

    private static com.google.android.gms.maps.model.LatLng toGoogle(LatLng latLng) {
        return new com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude);
    }
}
