/*
 * Part of the MapMe stand-in (see nz.co.trademe.mapme.MapMeAdapter): makes the annotations of one
 * kind of map.
 */
package nz.co.trademe.mapme.annotations;

import android.graphics.Bitmap;

import nz.co.trademe.mapme.LatLng;

public interface AnnotationFactory<MapType> {
    /** A marker at the position, with an optional icon and title. */
    MarkerAnnotation createMarker(LatLng latLng, Bitmap icon, String title);
}
