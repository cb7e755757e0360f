/*
 * Provides shared state and lifecycle checks for a tracking host and leaves the actual reactions
 * to subclasses through abstract hooks. start records the event ids and the app label, then calls
 * onStart once, and only while the handler is enabled. After that, resume, onPause and trackEvent
 * throw unless the handler is both enabled and started. The setters for order, app name, debug,
 * logging, opt-out and enabled either update a template event or store a flag and forward the
 * change to a hook. sendEvents copies the template once per configured event id, sets the copy's
 * id and type, and passes it to trackEvent.
 */
package app.tracking;

import android.content.Context;
import android.os.Handler;

import com.adform.adformtrackingsdk.exceptions.TrackingHandlerException;

import sdk.tracking.TrackPoint;
import sdk.tracking.TrackingSdk.TrackingHost;
import app.model.Order;
import app.model.StoredTrackPoint;
import tracker.service.TrackSenderService;
import tracker.service.VersionChecker;
import tracker.storage.AppSettings;
import app.storage.EventStore;
import adform.tracking.support.AndroidUtils;
import adform.tracking.support.AppInfoProvider;
import adform.tracking.support.SdkLogger;
import adform.tracking.webview.TrackingWebView;

public abstract class TrackingHandler implements TrackingHost {
    protected final AppSettings config;
    /**
     * Holds the worker handler given to the constructor; the UI handler and web view arguments are
     * not stored.
     */
    protected final Handler handler;

    protected boolean paused = false;
    protected boolean eventsEnabled = true;
    protected boolean debugEnabled = true;

    protected AppInfoProvider keyProvider;
    protected VersionChecker eventStorage;
    protected Context context;
    protected EventStore settings;


    protected int[] eventIds;
    protected String trackingKey;

    /**
     * Template event: setParameters and track set its order and app name, and sendEvents clones it
     * for every event.
     */
    private StoredTrackPoint eventTemplate = new StoredTrackPoint();
    private boolean started = false;
    private boolean enabled = true;
    protected TrackSenderService eventSender;

    public TrackingHandler(
            Context context,
            TrackingWebView ignored,
            EventStore settings,
            TrackSenderService eventSender,
            AppInfoProvider keyProvider,
            VersionChecker eventStorage,
            AppSettings config,
            Handler uiHandler,
            Handler workerHandler
    ) {

        this.context = context;
        this.settings = settings;
        this.eventSender = eventSender;
        this.keyProvider = keyProvider;
        this.eventStorage = eventStorage;
        this.config = config;
        this.handler = workerHandler;

    }

    @Override
    public void start(Context context, int[] eventIds) throws IllegalArgumentException {
        // Event ids and the key are refreshed on every call, even when start returns early because
        // it already ran or the handler is disabled.
        this.eventIds = eventIds;
        trackingKey = keyProvider.getAppLabel();
        if (started || !this.enabled) {
            return;
        }
        started = true;
        onStart();
    }

    @Override
    public void setParameters(Order order) {
        eventTemplate.setOrder(order);
    }


    @Override
    public void track(String product) {
        eventTemplate.setAppName(product);
    }


    @Override
    public void setDebug(boolean debug) {
        // setDebug writes paused and calls onSendingChanged, while setLogging writes debugEnabled
        // and calls onPausedChanged; subclasses receive exactly these pairings.
        paused = debug;
        onSendingChanged(debug);
    }

    @Override
    public void setLogging(boolean logging) {
        debugEnabled = logging;
        onPausedChanged(logging);
    }

    @Override
    public void resume(Context context) throws TrackingHandlerException {
        // The context is replaced before the enabled and started checks, so it is kept even when
        // those checks throw.
        if (context == null) {
            throw new TrackingHandlerException("Context must be provided.");
        }
        this.context = context;
        if (!enabled) {
            throw new TrackingHandlerException("Tracking service disabled.");
        }
        if (!started) {
            throw new TrackingHandlerException("Tracking service not stated. To start, use startTracking(Context, int). ");
        }
    }

    @Override
    public void setOptOut(boolean optOut) {
        eventsEnabled = optOut;
        onEventsEnabledChanged(optOut);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    protected void sendEvents(TrackPoint.TrackPointType type) {
        // Stops at the first event that fails
        try {
            // eventIds must already have been set by start; events are produced in array order.
            for (int eventId : eventIds) {
                // Each event is a clone, so setting its id and type leaves the template unchanged.
                StoredTrackPoint event = eventTemplate.clone();
                event.setId(eventId);
                event.setType(type);
                trackEvent(event);
            }
        } catch (CloneNotSupportedException e) {
            SdkLogger.logException("Event clone error", e);
        } catch (TrackingHandlerException e) {
            SdkLogger.logException("Tracking service error", e);
        }
    }

    /**
     * The checks run in a fixed order: null argument first, then disabled, then not started. Only
     * a point that passes all three gets an empty app name replaced with the label read in start.
     */
    public void trackEvent(TrackPoint trackPoint) throws TrackingHandlerException, IllegalArgumentException {
        if (trackPoint == null) {
            throw new IllegalArgumentException("Provided track point has null reference!");
        }

        if (!enabled) {
            throw new TrackingHandlerException("Tracking service disabled.");
        }
        if (!started) {
            throw new TrackingHandlerException("Tracking service not stated. To start, use startTracking(Context, int). ");
        }

        // Apply default app name
        if (AndroidUtils.isEmpty(trackPoint.getAppName())) {
            trackPoint.setAppName(trackingKey);
        }
    }

    @Override
    public void onPause() throws TrackingHandlerException {
        if (!enabled) {
            throw new TrackingHandlerException("Tracking service disabled.");
        }
        if (!started) {
            throw new TrackingHandlerException("Tracking service not stated. To start, use startTracking(Context, int). ");
        }
    }

    /**
     * Called at most once per handler, from start, and only while the handler is enabled.
     */
    abstract protected void onStart() throws IllegalArgumentException;

    abstract protected void onEnabledChanged(boolean enabled);

    @Override
    public void setEnabled(boolean enabled) {
        // Only a real change calls onEnabledChanged, so repeating the current value does nothing.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            onEnabledChanged(enabled);
        }
    }

    abstract protected void onSendingChanged(boolean paused);

    abstract protected void onPausedChanged(boolean paused);

    abstract protected void onEventsEnabledChanged(boolean enabled);
}
