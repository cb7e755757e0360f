/*
 * Connects a Google API client for location services as soon as an instance is built, with the
 * instance itself receiving the connection callbacks. The constructor also prepares a location
 * request for high-accuracy updates every five seconds. When the connection succeeds, a
 * permissions event asks for fine and coarse location; suspension and failure are ignored.
 */
package at.fensadex.app.location;

import android.Manifest;
import android.content.Context;
import android.location.Geocoder;
import android.os.Bundle;

import at.fensadex.app.event.PermissionsRequestEvent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Connects to the Google API client for location services and requests location permissions once connected
 */
public class LocationTracker implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private final GoogleApiClient client;
    private List<WeakReference<Object>> listeners = new ArrayList<>();

    private LocationRequest locationRequest;

    public LocationTracker(Context context) {
        Geocoder geocoder = new Geocoder(context, Locale.GERMAN);

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);

        client = builder.build();

        locationRequest = new LocationRequest();
        // 100 is LocationRequest.PRIORITY_HIGH_ACCURACY, and the interval is in milliseconds, so
        // 5000L means five seconds.
        locationRequest.setPriority(100);
        locationRequest.setInterval(5000L);

        // connect() is asynchronous and is called last, after the callbacks are registered and the
        // fields assigned, so onConnected can only arrive once the object is set up.
        client.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Permission is requested only after the client reports a connection, never from the
        // constructor.
        PermissionsRequestEvent.post(2, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
