package sdk.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import at.fensadex.app.FensadexApp;
import at.fensadex.app.StandInServerTest;
import android.os.Looper;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Tracking;
import tracker.storage.AppSettings;

/** The tracking SDK's start, from its queue to the track point request at the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TrackingSdkTest extends StandInServerTest {

    @Test
    public void startSendsTheUpdatePointToTheTrackingServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK last ran on an older version (the manifest's is 1): the update point goes first.
        Tracking.TrackPoint point = startAndReceive(app, 0);
        assertEquals(String.valueOf(FensadexApp.TRACK_POINT_ID), point.trackPointId);
        assertEquals("Fensadex|Android|Update", point.pageName);
        assertEquals("MOBILE_APP_UPDATE", point.eventType);
        assertEquals("CUSTOM_APP_EVENTS", point.messageEventType);
        assertEquals(app.getPackageName(), point.packageName);
        assertEquals("android-2.5.0", point.sdk);
        assertEquals("campaign7", point.tpId);
        assertEquals("a1", point.urlParameters.get(0));
    }

    @Test
    public void startOfTheSameVersionSendsTheStartPointWithItsEvent() throws Exception {
        Tracking.TrackPoint point = startAndReceive(RuntimeEnvironment.getApplication(), 1);
        assertEquals("Fensadex|Android|Start", point.pageName);
        // its own event goes along, with no queued events before it
        assertEquals(List.of("Start"), point.eventNames);
    }

    /** Starts the app's SDK, which last ran on that version, and hands its first track point to the server. */
    private static Tracking.TrackPoint startAndReceive(Application app, int lastVersion) throws Exception {
        // The SDK is one per process, but the tests' apps share a JVM: the one that an earlier app
        // started goes (once its start has run), and this app starts it again as a new process does.
        shadowOf(Looper.getMainLooper()).idle();
        Field instance = TrackingSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // A referrer stored by an earlier start opens the sender's gate at once, not in a minute.
        AppSettings.init(app);
        AppSettings.getInstance().setReferrer("campaign7");
        AppSettings.getInstance().setLastVersion(lastVersion);
        // The app names its track points and starts the SDK; its start runs on the main looper.
        app.onCreate();

        int received = server.trackPoints().size();
        // Robolectric's WebView loads nothing: the URL it was given is fetched here instead.
        String url = awaitLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/mobile/trackpoint/?pm=" + FensadexApp.TRACK_POINT_ID + "&"));
        // Sent as a browser sends it, the ADFdivider's '|' raw.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());

        List<Tracking.TrackPoint> points = server.trackPoints();
        assertEquals(received + 1, points.size());
        return points.get(received);
    }

    /** Runs the main looper (and its clock) until the SDK's web view was given a URL. */
    private static String awaitLoadedUrl() throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            WebView webView = trackingWebView();
            if (webView != null && shadowOf(webView).getLastLoadedUrl() != null) {
                return shadowOf(webView).getLastLoadedUrl();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the SDK loaded no track point URL");
    }

    /** The web view of the started SDK: service, its sender service, the sender, its web view. */
    private static WebView trackingWebView() throws Exception {
        Object service = read(TrackingSdk.class, null, "instance");
        Object senderService = service == null ? null
                : read(app.tracking.TrackingHandler.class, service, "eventSender");
        Object sender = senderService == null ? null
                : read(senderService.getClass(), senderService, "sender");
        return sender == null ? null : (WebView) read(sender.getClass(), sender, "webView");
    }

    private static Object read(Class<?> type, Object target, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
