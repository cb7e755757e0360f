/*
 * A static entry point that binds the SDK settings and the reachability detector to the
 * application context.
 */
package sdk.tracking.core.service;

import android.content.Context;

import adform.tracking.support.ReachabilityDetector;
import tracker.storage.AppSettings;

/**
 * Prepares the process-wide parts that the tracking services read, bound to the application
 * context: the SDK settings and the connection classifier.
 */
public final class ServiceStarter {

    private ServiceStarter() {
    }

    public static void initialize(Context context) {
        // The application context outlives any Activity passed in, so neither singleton keeps a
        // screen alive.
        Context appContext = context.getApplicationContext();
        AppSettings.init(appContext);
        ReachabilityDetector.getInstance(appContext);
    }
}
