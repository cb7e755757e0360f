package sdk.tracking;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.util.AndroidRuntimeException;
import android.webkit.WebView;

import com.adform.adformtrackingsdk.exceptions.TrackingHandlerException;

import app.model.Order;
import app.model.StoredTrackPoint;
import sdk.tracking.core.service.ServiceStarter;
import tracker.service.TrackSenderService;
import tracker.service.VersionChecker;
import tracker.storage.AppSettings;
import app.storage.EventStore;
import adform.tracking.support.AppInfoProvider;
import adform.tracking.support.ErrorReporter;
import adform.tracking.support.SdkLogger;
import adform.tracking.support.TrackPointStoreAdapter;
import adform.tracking.webview.TrackingWebView;

public class TrackingSdk {

    private static TrackingHost instance;
    private static ErrorReporter logger = new ErrorReporter();
    private static StoredTrackPoint eventLog = new StoredTrackPoint();
    private static boolean enabled = true;
    private static boolean sendOnResume = true;
    private static boolean debugMode = false;
    private static boolean trackingEnabled = true;
    private static boolean verbose = false;
    private static String userAgent = null;
    private static Boolean logEnabled = null;
    private static String appName = null;
    private static String appVersion = null;

    public interface TrackingHost {

        Handler getHandler();

        void onPause() throws TrackingHandlerException;

        void resume(Context context) throws TrackingHandlerException;

        void setParameters(Order order);

        void setEnabled(boolean enabled);
        void setDebug(boolean debugMode);
        void setLogging(boolean trackingEnabled);
        void setOptOut(boolean sendOnResume);

        void track(String trackingString);
        void start(Context context, int[] transactionIds) throws IllegalArgumentException;
    }

    /**
     * Builds a background looper thread for storage work. It is a daemon, so it never keeps the
     * process alive.
     */
    private static Handler createHandler() {
        HandlerThread thread = new HandlerThread("AdformTrackingSdk", 1);
        thread.setDaemon(true);
        thread.start();
        return new Handler(thread.getLooper());
    }

    private static TrackingWebView createWebView(Context context) {
        // From Android P on, processes may not share a WebView data directory. The suffix must be
        // set before the first WebView in this process is created, so it comes before the
        // constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(String.valueOf(Process.myPid()));
        }
        TrackingWebView webView =  new TrackingWebView(context);
        // Reads the static userAgent, which stays null unless it is assigned elsewhere in this
        // class.
        webView.getSettings().setUserAgentString(getUserAgent());
        return webView;
    }

    /**
     * Returns whether logging is enabled.
     *
     * @return the logging flag, or null if it was never set
     */
    public static Boolean getLogEnabled() {
        return logEnabled;
    }

    /**
     * Returns the application name.
     *
     * @return application name
     */
    public static String getAppName() {
        return appName;
    }

    /**
     * Returns the application version.
     *
     * @return application version
     */
    public static String getAppVersion() {
        return appVersion;
    }

    /**
     * Returns the user agent used by the tracking web view.
     *
     * @return User agent
     */
    public static String getUserAgent() {
        return userAgent;
    }

    /**
     * Returns the opt-out flag.
     *
     * @return True if tracking is opted out
     */
    public static boolean isOptedOut() {
        return verbose;
    }

    /**
     * Builds the service lazily on the first call and reuses the same instance afterwards.
     */
    private static TrackingHost getService(Context context) throws AndroidRuntimeException {
        if (instance == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            // May throw AndroidRuntimeException, for example when no WebView is available;
            // startTracking2 catches this.
            TrackingWebView webView = createWebView(context);
            EventStore eventStore = new EventStore(context);
            TrackPointStoreAdapter storeAdapter = new TrackPointStoreAdapter(eventStore);
            AppInfoProvider infoProvider = new AppInfoProvider(context);
            // AppSettings.init must run before AppSettings.getInstance() is passed to the
            // constructor below.
            AppSettings.init(context);
            instance = new TrackingService(
                    context,
                    webView,
                    eventStore,
                    new TrackSenderService(context, storeAdapter, handler, webView),
                    new AppInfoProvider(context),
                    new VersionChecker(context, infoProvider),
                    AppSettings.getInstance(),
                    handler,
                    createHandler()
            );
        }
        return instance;
    }

    /**
     * Pauses tracking. Logs an error if tracking has not been started.
     */
    public static void pauseTracking() {
        // Without a started service there is no handler to post to, so the call is logged and
        // dropped.
        if (instance == null) {
            logger.logError("Service not started. To start, use startTracking(Context, int)");
            return;
        }
        // onPause runs on the service's handler, not on the caller's thread. Failures are only
        // logged.
        instance.getHandler().post(new Runnable() {
            public void run() {
                try {
                    instance.onPause();
                } catch (TrackingHandlerException e) {
                    logger.logError(e.getMessage());
                } catch (NullPointerException e) {
                    logger.logError("Service not started. To start, use startTracking(Context, int)");
                } catch (Exception e) {
                    logger.logError("Unhandled error using AdformTrackingSDK");
                }
            }
        });
    }

    /**
     * Resumes tracking. Logs an error if tracking has not been started.
     *
     * @param context A Context passed to the service.
     */
    public static void resumeTracking(final Context context) {
        // Same guard as pauseTracking: this does nothing until startTracking has created the
        // service.
        if (instance == null) {
            logger.logError("Service not started. To start, use startTracking(Context, int)");
            return;
        }
        instance.getHandler().post(new Runnable() {
            public void run() {
                try {
                    instance.resume(context);
                } catch (TrackingHandlerException e) {
                    logger.logError(e.getMessage());
                } catch (NullPointerException e) {
                    logger.logError("Service not started. To start, use startTracking(Context, int)");
                } catch (Exception e) {
                    logger.logError("Unhandled error using AdformTrackingSDK");
                }
            }
        });
    }

    /**
     * Stores the given value as the application name and passes it to the
     * running service, if there is one.
     *
     * @param trackingString Value to store.
     */
    public static void trackEvent(String trackingString) {
        // The value is kept even before start, so startTracking2 can replay it to the service
        // later.
        eventLog.setAppName(trackingString);
        try {
            if (instance != null) {
                instance.track(trackingString);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Call this to initialize tracking. This method must be called once
     * before any other calls to API.
     *
     * @param context   A Context passed to the service.
     * @param trackPointId ID of the tracker.
     */
    public static void startTracking(final Context context, int trackPointId) {
        // Delegates with a single-element ID array.
        startTracking2(context, trackPointId);
    }

    /**
     * Same as <i>startTracking</i>, but accepts multiple <i>TrackPointIDs</i>.<br>
     * <br>
     * Call this to initialize tracking. This method must be called once
     * before any other calls to API.
     *
     * @param context   A Context passed to the service.
     * @param transactionIDs IDs of the trackers.
     */
    public static void startTracking2(final Context context, int... transactionIDs) {
        // Tracking is not started if the WebView cannot be created; the exception is caught below
        // and only logged.
        try {
            TrackingHost service = getService(context);
            // Copied into a final local so the posted Runnable can read it.
            final int[] trackPointIds = transactionIDs;
            service.getHandler().post(new Runnable() {
                public void run() {
                    try {
                        // Whatever was set before this call (the stored name, the order and the
                        // four flags) is pushed to the service before start(), so values set early
                        // still apply.
                        SdkLogger.logDebug("Starting Adform Tracking SDK 2.5.0");
                        ServiceStarter.initialize(context);
                        instance.track(eventLog.getAppName());
                        instance.setParameters(eventLog.getOrder());
                        instance.setEnabled(enabled);
                        instance.setDebug(debugMode);
                        instance.setLogging(trackingEnabled);
                        instance.setOptOut(sendOnResume);
                        // Any other exception is logged and not rethrown, because this runs on the
                        // handler's thread.
                        instance.start(context, trackPointIds);
                    } catch (IllegalArgumentException e) {
                        logger.logError(e.getMessage());
                    } catch (NullPointerException e) {
                        logger.logError("Service not started. To start, use startTracking(Context, int)");
                    } catch (Exception e) {
                        e.printStackTrace();
                        logger.logError("Unhandled error using AdformTrackingSDK");
                    }
                }
            });
        } catch (AndroidRuntimeException e) {
            e.printStackTrace();
            logger.logError("Failed to create webview, AdformTrackingSDK is not initialized");
        }
    }

}
