/*
 * Plugs the tracking handler's lifecycle into event sending. resume and onPause call the parent
 * first, then restore or save settings, resume or pause the Facebook session with a shared
 * listener, and start or stop the event sender. The flag callbacks forward changes to the sender.
 * onStart sets up the sender, fetches the referrer if needed, sends any pending update-type events
 * and then the START event.
 */
package sdk.tracking;

import android.content.Context;
import android.os.Handler;

import com.adform.adformtrackingsdk.exceptions.TrackingHandlerException;

import java.util.HashMap;

import app.tracking.TrackingHandler;
import tracker.referrer.ReferrerHandler;
import tracker.referrer.RequestParams;
import tracker.service.TrackSenderService;
import tracker.service.VersionChecker;
import app.session.FacebookSession;
import app.session.FacebookSessionStore;
import tracker.storage.AppSettings;
import app.storage.EventStore;
import adform.tracking.support.AppInfoProvider;
import adform.tracking.support.SdkLogger;
import adform.tracking.webview.TrackingWebView;

public class TrackingService extends TrackingHandler {

    /**
     * Receives events from the Facebook session and records them in settings; events are dropped
     * while settings is null. The same listener instance is passed on resume and on pause.
     */
    private FacebookSession.ResultListener listener = new FacebookSession.ResultListener() {
        @Override
        public void onEvent(String event, Double amount, HashMap<String, Object> parameters) {
            if (settings != null) {
                settings.addEvent(event, amount, parameters);
            }
        }
    };

    public TrackingService(Context context, TrackingWebView tmpWebView, EventStore eventStore, TrackSenderService sender, AppInfoProvider infoProvider, VersionChecker versionChecker, AppSettings settings, Handler handler, Handler storageHandler) {
        super(context, tmpWebView, eventStore, sender, infoProvider, versionChecker, settings, handler, storageHandler);
    }

    @Override
    public void resume(Context context) throws TrackingHandlerException {
        SdkLogger.logDebug("onResume");
        try {
            // Parent resume runs first; if it throws, settings are not restored and the sender is
            // not started.
            super.resume(context);
            settings.restore(context);
            FacebookSessionStore.resumeSession(context, listener);
            eventSender.start();
        } catch (TrackingHandlerException e) {
            // On failure the sender is stopped so it is not left running after a failed resume,
            // and the error is thrown again with only its message.
            if (eventSender != null) {
                eventSender.stop();
            }
            throw new TrackingHandlerException(e.getMessage());
        }
    }

    @Override
    protected void onEnabledChanged(boolean enabled) {
        SdkLogger.logDebug("onEnabledChange, enabled:" + enabled);
        // Only disabling acts here: it stops the sender, and enabling does not restart it.
        if (!enabled && eventSender != null) {
            eventSender.stop();
        }
    }

    @Override
    protected void onEventsEnabledChanged(boolean eventsEnabled) {
        eventSender.setEventsEnabled(eventsEnabled);
    }

    @Override
    public void onPausedChanged(boolean paused) {
        eventSender.setPaused(paused);
    }

    @Override
    protected void onSendingChanged(boolean sendingEnabled) {
        eventSender.setSendingEnabled(sendingEnabled);
    }

    @Override
    protected void onStart() throws IllegalArgumentException {
        SdkLogger.logDebug("onStart");
        eventSender.setSendingEnabled(paused);
        eventSender.setPaused(debugEnabled);
        eventSender.setEventsEnabled(eventsEnabled);
        ReferrerHandler fetcher = new ReferrerHandler(new RequestParams(context), config);
        fetcher.fetchReferrerIfNeeded();
        // A non-null type from the event storage means events of that type must be sent before the
        // START event below.
        TrackPoint.TrackPointType offline = eventStorage.resolveUpdateType();
        if (offline != null) {
            sendEvents(offline);
        }
        sendEvents(TrackPoint.TrackPointType.START);
    }

    @Override
    public void trackEvent(TrackPoint trackPoint) throws TrackingHandlerException {
        // The parent handles the point first; if it throws, the point is never queued on the
        // sender.
        super.trackEvent(trackPoint);
        eventSender.addTrackPoint(trackPoint);
    }

    @Override
    public void onPause() throws TrackingHandlerException {
        SdkLogger.logDebug("onPause");
        try {
            // The parent pause runs before settings are saved and the sender is stopped; in the
            // failure path the sender is still stopped before the error is thrown again.
            super.onPause();
            settings.save(context);
            FacebookSessionStore.pauseSession(context, listener);
            eventSender.stop();
        } catch (TrackingHandlerException e) {
            if (eventSender != null) {
                eventSender.stop();
            }
            throw new TrackingHandlerException(e.getMessage());
        }
    }
}
