/*
 * Part of the MapMe stand-in (see nz.co.trademe.mapme.MapMeAdapter): the adapter for a Google map,
 * whose annotations are Google Maps markers.
 */
package nz.co.trademe.mapme.googlemaps;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;

import nz.co.trademe.mapme.MapMeAdapter;

public abstract class GoogleMapMeAdapter extends MapMeAdapter<GoogleMap> {
    protected GoogleMapMeAdapter(Context context) {
        super(context, new GoogleMapAnnotationFactory());
    }
}
