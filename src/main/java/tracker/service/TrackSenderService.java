package tracker.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import sdk.tracking.TrackPoint;
import app.model.FacebookEvent;
import tracker.model.TrackPointData;
import tracker.storage.AppSettings;
import adform.tracking.support.NetworkStatus;
import adform.tracking.support.SdkLogger;
import app.timing.ReferrerGate;
import app.timing.SessionTimer;
import adform.tracking.webview.AdformTracker;
import adform.tracking.webview.TrackingWebView;

/**
 * Trackpoint sender service.
 */
public class TrackSenderService extends PeriodicService implements AdformTracker.TrackingListener {

    /**
     * Context to be used for networks requests.
     */
    Context context;
    /**
     * TrackPoint source used to send track points and fetch sent history.
     */
    Source source;
    /**
     * Timer resumed on start and paused on stop.
     */
    SessionTimer queue;
    /**
     * Gate which this sender is behind.
     */
    ReferrerGate trackPoints;
    /**
     * Sends track points and facebook events.
     */
    AdformTracker sender;
    /**
     * Async task fetching advertising id from Google Play Services.
     */
    AdvertisingIdTask advertisingTask;

    /**
     * Listener, notified when the gate is ready.
     */
    ReferrerGate.Listener listener = new ReferrerGate.Listener() {
        @Override
        public void onReady() {
            TrackSenderService.this.onReady();
        }
    };

    /**
     * Task instance sending the next trackpoint and scheduling the next task.
     */
    Runnable sendRunnable = new Runnable() {
        // One shared instance is posted each time, so removing callbacks clears every pending
        // send.
        @Override
        public void run() {
            sendNextTrackPoint();
        }
    };

    /**
     * Called when the track point was sent.
     *
     * @param trackPoint  Sent trackpoint.
     * @param fbEventList List of Facebook events related to the passed trackpoint.
     */
    @Override
    public void onTrackPointSent(TrackPoint trackPoint, ArrayList<? extends TrackPointData> fbEventList) {
        finishSending(trackPoint, fbEventList);
    }

    /**
     * Called when failed to send the track point.
     *
     * @param trackPoint  Failed trackpoint.
     * @param fbEventList List of Facebook events related to the passed trackpoint.
     */
    @Override
    public void onTrackPointFailed(TrackPoint trackPoint, ArrayList<FacebookEvent> fbEventList) {
        finishSending(trackPoint, fbEventList);
    }

    /**
     * Creates a Trackpoint Sender service.
     *
     * @param context   Context to be used for networks requests.
     * @param source    TrackPoint source used to send track points and fetch sent history.
     * @param handler   Could be instantiated in custom service / thread.
     * @param webView   Could be instantiated in a custom handler.
     */
    public TrackSenderService(Context context, Source source, Handler handler, TrackingWebView webView) {
        // Creates the settings singleton before anything here reads it; later calls keep the first
        // instance.
        AppSettings.init(context);

        this.context = context;
        this.source = source;
        this.sender = new AdformTracker(context, this, handler, webView);
        // trackPoints is still null here; onStart gives the timer the gate created on each start.
        this.queue = new SessionTimer(trackPoints);
    }

    /**
     * Attempts to create and execute asynchronously advertising id task.
     */
    @Override
    protected void onStart() {
        // A new gate per start means readiness is awaited again after every stop.
        trackPoints = new ReferrerGate(listener);
        queue.setListener(trackPoints);
        try {
            // The gate receives the advertising id. A null context makes the constructor throw;
            // this is logged and the timer still resumes.
            advertisingTask = createAdvertisingTask();
            advertisingTask.execute();
        } catch (IllegalArgumentException e) {
            SdkLogger.logException("Error getting advertisingId.", e);
        }
        queue.resume();
    }

    /**
     * Cancels advertising task and resets track points.
     */
    @Override
    protected void onStop() {
        // onPostExecute checks isCancelled, so a cancelled task's result never reaches the
        // discarded gate.
        advertisingTask.cancel(true);
        queue.pause();
        // A late onReady from the discarded gate then returns without scheduling.
        trackPoints = null;
    }

    /**
     * Creates an async task to be used for {@link AdvertisingIdTask}'s creation.
     *
     * @return new instance of {@link AdvertisingIdTask}
     */
    AdvertisingIdTask createAdvertisingTask() {
        return new AdvertisingIdTask(context, trackPoints);
    }

    /**
     * Called whenever sending of trackpoint will finish.
     *
     * @param trackPoint  Trackpoint that just finished sending.
     * @param fbEventList List of Facebook events related to the passed trackpoint.
     */
    void finishSending(TrackPoint trackPoint, ArrayList<? extends TrackPointData> fbEventList) {
        if (trackPoint != null) {
            SdkLogger.logDebug("Finish sending trackpoint:  " + trackPoint.getTrackPointId() + ", which type: " + trackPoint.getType());
        }
        if (source == null) {
            return;
        }
        // Reached for failures too, so a failed trackpoint and its events are marked sent like
        // delivered ones before the next send is scheduled.
        source.markSent(trackPoint);
        source.markBatchSent(fbEventList);
        // Start sending the next one in a few moments
        scheduleTask(sendRunnable, 1000L);
    }

    /**
     * Called when the referrer gate is ready.
     */
    void onReady() {
        SdkLogger.logDebug("Send service is ready");
        if (trackPoints == null) {
            return;
        }
        String referrer = trackPoints.getReferrer();
        // The referrer from the gate becomes the sender's page name.
        sender.setPageName(referrer);

        // Start sending the next one in a few moments
        scheduleTask(sendRunnable, 1000L);
    }

    /**
     * Set protocol for network requests
     *
     * @param httpsEnabled Use encryption
     */
    public void setEventsEnabled(boolean httpsEnabled) {
        sender.setHttpsEnabled(httpsEnabled);
    }

    /**
     * Set whether the GDPR policy is enabled
     *
     * @param gdprEnabled gdpr policy status
     */
    public void setPaused(boolean gdprEnabled) {
        // Forwards only the GDPR flag to the sender.
        sender.setGdprEnabled(gdprEnabled);
    }

    /**
     * Set whether device information should be sent
     *
     * @param sendDeviceInfo Should device information be sent
     */
    public void setSendingEnabled(boolean sendDeviceInfo) {
        // Forwards only the device-info flag to the sender.
        sender.setSendDeviceInfo(sendDeviceInfo);
    }

    /**
     * Adds a trackpoint to the source and starts the service.
     *
     * @param trackPoint Trackpoint that will be added and later sent.
     */
    public void addTrackPoint(TrackPoint trackPoint) {
        if (trackPoint == null || source == null) {
            return;
        }
        SdkLogger.logDebug("Adding trackpoint: " + trackPoint.toString());
        // If the service is already running, start only logs a warning, and the running loop picks
        // this trackpoint up later.
        source.save(trackPoint);
        // Queue up
        start();
    }

    /**
     * Starts sending a trackpoint.
     */
    void sendNextTrackPoint() {
        if (source == null) {
            return;
        }
        // The connectivity check runs only with ACCESS_NETWORK_STATE granted; without it, sending
        // is attempted anyway. When offline, the next attempt is scheduled on this path.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
                && !NetworkStatus.isNetworkAvailable(context)) {
            SdkLogger.logWarning("No network connection is available.");
            scheduleTask(sendRunnable, 1000L);
            return;
        }
        // Loads next trackpoint from database
        TrackPoint trackPoint = source.nextTrackPoint();

        if (trackPoint == null) {
            // No trackpoints in db
            SdkLogger.logDebug("No more trackPoints in database. Stopping service.");
            // Stopping clears pending callbacks; the next addTrackPoint starts the loop again.
            stop();
            return;
        }

        // Load history only on START and REGULAR track points
        ArrayList<FacebookEvent> fbEventList = (trackPoint.getType() == TrackPoint.TrackPointType.START
                || trackPoint.getType() == TrackPoint.TrackPointType.REGULAR)
                ? source.loadHistory()
                : null;

        // Other types pass null history, which finishSending forwards to markBatchSent.
        SdkLogger.logDebug("Started loading trackpoint: " + trackPoint.getTrackPointId() + ", which type: " + trackPoint.getType());
        // The outcome returns through onTrackPointSent or onTrackPointFailed, which schedule the
        // next send. Only one trackpoint is in flight at a time.
        sender.sendTrackPoint(trackPoint, fbEventList);
    }

    /**
     * Source of the trackpoints.
     */
    public interface Source {
        /**
         * Loads the next trackpoint to be sent.
         */
        TrackPoint nextTrackPoint();

        /**
         * Marks a trackpoint as sent.
         */
        void markSent(TrackPoint trackPoint);

        /**
         * Saves the trackpoint to the storage.
         */
        void save(TrackPoint trackPoint);

        /**
         * Loads the missed Facebook events list.
         */
        ArrayList<FacebookEvent> loadHistory();

        /**
         * Marks the specified facebook events as sent
         *
         * @param fbEventList list of facebook events to mark as sent
         */
        void markBatchSent(ArrayList<? extends TrackPointData> fbEventList);
    }
}
