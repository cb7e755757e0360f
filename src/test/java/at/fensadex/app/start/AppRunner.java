/*
 * Runs the app as a scripted device from the command line: main starts a StubServer or takes the
 * address it is given, publishes it in "fensadex.server", probes native graphics in a child JVM
 * when the script asks for pictures, runs Device through JUnitCore and exits with 0 or 1. Device
 * launches from the launcher intent, prints that screen, empties the stack and starts again at
 * MainActivity once DeepLinkPresenter's startup flow signals, then plays each script line through
 * step. The ActivityController stack and the requests deque are kept the same length by push and
 * pop; settle pumps the main looper and feeds started or finishing activities back into them, and
 * the view helpers all act on the top activity's topmost window.
 */
package at.fensadex.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import at.fensadex.app.FensadexApp;
import at.fensadex.app.StandInServerTest;
import at.fensadex.app.ui.activity.MainActivity;
import at.fensadex.app.viewmodel.DeepLinkPresenter;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.PicassoProvider;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubs.server.StubServer;

/**
 * The start command: runs the app under Robolectric as the device, against the stand-in server, and
 * plays a script of steps (README, "Run the app"). Started from its launcher the app stops at the splash
 * checks' dialog; the script begins behind them, at MainActivity.
 */
public final class AppRunner {

    /**
     * One Jackson mapper reads the JSON arrays that the server returns for geocoding and track
     * points.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    public static void main(String[] args) throws Exception {
        // -Dstub.server=<address>: a stand-in server already running, whose state a run finds and leaves
        String address = System.getProperty("stub.server", "");
        StubServer server = address.isEmpty() ? StubServer.start(0) : null;
        // Every server call in this class builds its URL from this property.
        System.setProperty("fensadex.server", server != null ? server.baseUrl() : address);
        System.out.println("stand-in server: " + System.getProperty("fensadex.server"));
        String script = System.getProperty("script", "");
        // The child JVM probe is paid for only when some script line is a picture step.
        if (!script.isEmpty() && Files.readAllLines(Paths.get(script)).stream().anyMatch(line -> line.trim().startsWith("picture"))) {
            tryNativeGraphics();
        }
        // Device runs in this JVM under RobolectricTestRunner, after the graphics mode property
        // may have been set, so the mode applies to its sandbox.
        Result result = JUnitCore.runClasses(Device.class);
        result.getFailures().forEach(f -> System.out.println("run failed: " + f.getTrace()));
        if (server != null) server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Pictures need Robolectric's native graphics: a first JVM tries them, and where they don't run the
     * run goes on without them.
     */
    private static void tryNativeGraphics() throws Exception {
        // Runs GraphicsProbe through JUnitCore in a child JVM with the same java, classpath and
        // native graphics mode, its output discarded; JUnitCore's main exits 0 only when the probe
        // passes.
        Process probe = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Drobolectric.usePreinstrumentedJars=false", "-Drobolectric.graphicsMode=NATIVE",
                "-cp", System.getProperty("java.class.path"), JUnitCore.class.getName(), GraphicsProbe.class.getName())
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectErrorStream(true).start();
        // Only a passing probe switches this JVM to native graphics; otherwise picture steps print
        // that no picture is made.
        if (probe.waitFor() == 0) System.setProperty("robolectric.graphicsMode", "NATIVE");
    }

    /** Draws a pixel with the graphics mode that is set. */
    @RunWith(RobolectricTestRunner.class)
    public static class GraphicsProbe {
        @Test
        public void draws() {
            // A single pixel filled red; without working native graphics the pixel does not read
            // back as red and the probe fails.
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(Color.RED);
            org.junit.Assert.assertEquals(Color.RED, bitmap.getPixel(0, 0));
        }
    }

    /** A request to the stand-in server (or any address); the answer's body, of an error too. */
    static String http(String method, String url, String body) throws IOException {
        // The method is set before any output is opened; output is enabled only when there is a
        // body to send.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Codes of 400 and above are read from the error stream so the server's error text comes
        // back as the answer; a null stream yields the empty string.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * The device has Play services installed, as the devices the app targets have: its availability
     * check passes (their map renderer and location service don't run under Robolectric).
     */
    @Implements(GoogleApiAvailability.class)
    public static class DevicePlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // 0 is ConnectionResult.SUCCESS.
            return 0;
        }
    }

    /** The device's geocoder: it asks the stand-in server's table of places. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reports the geocoder as present so app code that checks isPresent goes on to use it.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults, double lowerLeftLatitude,
                double lowerLeftLongitude, double upperRightLatitude, double upperRightLongitude) throws IOException {
            List<Address> found = new ArrayList<>();
            // Each element of the JSON array from /geocode becomes an Address; path() turns
            // missing fields into an empty text or 0.0.
            for (JsonNode place : JSON.readTree(http("GET", System.getProperty("fensadex.server") + "/geocode?q="
                    + URLEncoder.encode(name, StandardCharsets.UTF_8), null))) {
                Address address = new Address(Locale.GERMAN);
                address.setFeatureName(place.path("featureName").asText());
                address.setLocality(place.path("locality").asText());
                address.setPostalCode(place.path("postalCode").asText());
                address.setAdminArea(place.path("adminArea").asText());
                address.setCountryCode(place.path("countryCode").asText());
                address.setCountryName(place.path("countryName").asText());
                address.setLatitude(place.path("latitude").asDouble());
                address.setLongitude(place.path("longitude").asDouble());
                // Address lines are set in order from index 0, as setAddressLine expects.
                for (int i = 0; i < place.path("addressLines").size(); i++) address.setAddressLine(i, place.path("addressLines").get(i).asText());
                // The box test is inclusive on all four sides; places outside it are dropped, and
                // once maxResults are kept the rest are read and skipped. Example: maxResults 1
                // with two places inside keeps only the first.
                boolean inside = address.getLatitude() >= lowerLeftLatitude && address.getLatitude() <= upperRightLatitude
                        && address.getLongitude() >= lowerLeftLongitude && address.getLongitude() <= upperRightLongitude;
                if (inside && found.size() < maxResults) found.add(address);
            }
            return found;
        }
    }

    /** The device's web view loads the http pages it is given (draws none) and reports them finished. */
    @Implements(WebView.class)
    public static class DeviceWebView extends ShadowWebView {
        @RealObject
        private WebView webView;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // The shadow records every URL first; other schemes stop there and never get a
            // finished callback.
            super.loadUrl(url);
            if (!url.startsWith("http")) return;
            Handler main = new Handler(Looper.getMainLooper());
            // The blocking fetch runs off the main thread and its body is discarded; the page is
            // reported finished even when the fetch fails.
            new Thread(() -> {
                try {
                    http("GET", url, null);
                } catch (IOException e) {
                    System.out.println("  (web view: " + url + " not loaded: " + e + ")");
                }
                // Posted to the main looper, so the client hears it on the app's main thread the
                // next time settle idles the looper.
                main.post(() -> {
                    if (getWebViewClient() != null) getWebViewClient().onPageFinished(webView, url);
                });
            }, "web-view").start();
        }
    }

    /** The device: the app's activities as a back stack, the steps played on the one on top. */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "de-rAT-w393dp-h851dp-xxhdpi", shadows = {DevicePlayServices.class, DeviceGeocoder.class, DeviceWebView.class})
    public static class Device {

        // Top activity at the head; each controller has the entry at the same depth in requests.
        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        // The intent and request code that started the activity at the same depth; -1 marks a
        // start not made for a result.
        private final Deque<ShadowActivity.IntentForResult> requests = new ArrayDeque<>();
        // Kept so print reports a toast only when its text differs from the last one printed.
        private String lastToast;

        @Test
        public void run() throws Exception {
            // Registers Picasso's provider under the authority the app's manifest gives it, so
            // Picasso initialises as on a device.
            Robolectric.setupContentProvider(PicassoProvider.class, "at.fensadex.app.com.squareup.picasso");
            // Errors RxJava cannot deliver are printed instead of ending the run.
            RxJavaPlugins.setErrorHandler(e -> System.out.println("app error: " + e));
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            // installed as a build of this machine is: signed with a certificate of its own
            SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
            shadowOf(signing).setSignatures(new Signature[] {new Signature("0123456789abcdef")});
            shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signingInfo = signing;
            Intent launcher = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            System.out.println("> launcher");
            // The launcher start is not made for a result, hence -1.
            push(launcher, -1);
            settleScreen();
            print();

            System.out.println("> behind the splash checks: its startup flow registers the installation, then MainActivity");
            while (!stack.isEmpty()) pop();
            AtomicBoolean handedOver = new AtomicBoolean();
            // A null URL runs the startup flow without a link; the callback sets the flag, and at
            // most 100 short settles wait for it.
            new DeepLinkPresenter(() -> handedOver.set(true)).onUrlSchemeReceived(null);
            for (int i = 0; i < 100 && !handedOver.get(); i++) settle(50);
            // MainActivity is pushed even when the hand-over never came, so the script still runs.
            push(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), -1);
            settleScreen();
            print();

            String script = System.getProperty("script", "");
            List<String> lines = script.isEmpty() ? new ArrayList<>()
                    : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8);
            for (String line : lines) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped without printing.
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                // The screen is printed only when the step reports a change and an activity is
                // left.
                if (step(line) && !stack.isEmpty()) print();
                // An empty stack ends the run as a success; the remaining lines are not played.
                if (stack.isEmpty()) {
                    System.out.println("== the app has closed");
                    return;
                }
            }
        }

        /** Plays one step; true when the screen may have changed and is printed. */
        private boolean step(String line) throws Exception {
            // The first word picks the command; the rest stays whole, spaces included.
            String[] words = line.split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "start": {
                    // "start Name key=value ...": a value of digits becomes an int, true or false
                    // a boolean, anything else a string. Example: "start MainActivity tab=2
                    // fromPush=true" puts int 2 and boolean true. A pair without "=" or digits
                    // past the int range throw.
                    String[] parts = rest.split("\\s+");
                    Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activityName(parts[0]));
                    for (int i = 1; i < parts.length; i++) {
                        String[] pair = parts[i].split("=", 2);
                        if (pair[1].matches("-?\\d+")) intent.putExtra(pair[0], Integer.parseInt(pair[1]));
                        else if (pair[1].matches("true|false")) intent.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
                        else intent.putExtra(pair[0], pair[1]);
                    }
                    push(intent, -1);
                    break;
                }
                case "link":
                    // A link is handled as the splash would handle it, through open.
                    open(new Intent(Intent.ACTION_VIEW, Uri.parse(rest)));
                    break;
                case "tap":
                    tap(find(rest));
                    break;
                case "wheel":
                    // The wheel is the NumberPicker that StandInServerTest.find returns for the
                    // top window; a null one makes turn throw.
                    turn(StandInServerTest.find(root(), NumberPicker.class), rest);
                    break;
                case "refresh":
                    pull(StandInServerTest.find(root(), SwipeRefreshLayout.class));
                    break;
                case "scroll":
                    // "up" scrolls up; any other word scrolls down.
                    scroll(root(), rest.equals("up") ? -1 : 1);
                    break;
                case "swipe":
                    // "back" goes to the previous page; any other word goes to the next.
                    swipe(StandInServerTest.find(root(), ViewPager.class), rest.equals("back") ? -1 : 1);
                    break;
                case "push":
                    // deliver prints its notification itself and the screen under it is unchanged,
                    // so nothing is printed.
                    deliver(rest);
                    return false;
                case "notification":
                    // the notification's intent starts the splash, which hands its link on
                    open(shadowOf(lastNotification().contentIntent).getSavedIntent());
                    break;
                case "server": {
                    String[] setting = rest.split("\\s+", 2);
                    // "server name value" posts value as text to /operator/name and prints the
                    // reply; without a value the body is empty.
                    System.out.println("  " + http("POST", System.getProperty("fensadex.server") + "/operator/" + setting[0],
                            setting.length > 1 ? setting[1] : ""));
                    return false;
                }
                case "trackpoints":
                    // Prints one line per track point the server has recorded.
                    for (JsonNode point : JSON.readTree(http("GET", System.getProperty("fensadex.server") + "/operator/trackpoints", null))) {
                        System.out.println("  track point " + point.path("trackPointId").asText() + ": " + point.path("pageName").asText()
                                + " (" + point.path("eventType").asText() + ") " + point.path("eventNames"));
                    }
                    return false;
                case "type": {
                    String[] parts = rest.split("\\s+", 2);
                    // A view that is not an EditText makes this cast throw, ending the run.
                    EditText field = (EditText) find(parts[0]);
                    field.requestFocus();
                    // Cleared first, so the typed text replaces what the field held.
                    if (field.length() > 0) field.getText().clear();
                    for (char key : (parts.length > 1 ? parts[1] : "").toCharArray()) {
                        // each key goes in at the cursor, as the keyboard types it
                        int start = Math.max(Math.min(field.getSelectionStart(), field.getSelectionEnd()), 0);
                        field.getText().replace(start, Math.max(field.getSelectionEnd(), start), String.valueOf(key));
                    }
                    // Time for work started by the typing to run; no screen print follows.
                    settle(300);
                    return false;
                }
                case "back": {
                    View root = root();
                    // A root other than the activity's decor view means a popup or dialog lies on
                    // top.
                    if (root != top().getWindow().getDecorView()) {
                        // a popup or dialog gets the back key as from the device (a dialog's key listener hears it)
                        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    } else {
                        // Without a window on top the activity handles back itself; a finish it
                        // causes is picked up by settle.
                        top().onBackPressed();
                    }
                    break;
                }
                case "wait":
                    // Milliseconds; text that is not a number throws.
                    settle(Long.parseLong(rest));
                    return false;
                case "print":
                    return true;
                case "picture":
                    picture(rest);
                    return false;
                default:
                    // The exception fails Device's test, so main exits with 1.
                    throw new IllegalArgumentException("unknown step: " + line);
            }
            // Only steps that break out of the switch reach here; steps that returned early skip
            // the wait.
            settleScreen();
            return true;
        }

        /** Settles until the screen's texts have stayed the same for a while (at most ten seconds). */
        private void settleScreen() throws Exception {
            // Two rounds in a row with the same texts end the wait; at most 20 rounds of
            // settle(500), about ten seconds, and an empty stack returns at once.
            String before = null;
            for (int i = 0; i < 20; i++) {
                settle(500);
                if (stack.isEmpty()) return;
                List<String> now = new ArrayList<>();
                texts(root(), now);
                if (now.toString().equals(before)) return;
                before = now.toString();
            }
        }

        // Matches a manifest activity by its full name or by the part after a dot. Example:
        // "MainActivity" resolves to at.fensadex.app.ui.activity.MainActivity; the first match in
        // manifest order wins.
        private static String activityName(String name) throws Exception {
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            for (ActivityInfo info : pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.equals(name) || info.name.endsWith("." + name)) return info.name;
            }
            throw new IllegalArgumentException("no such activity: " + name);
        }

        private Activity top() {
            // Fails on an empty stack; callers check isEmpty first.
            return stack.peek().get();
        }

        @SuppressWarnings("unchecked")
        private void push(Intent intent, int requestCode) throws Exception {
            // The covered activity is paused and stopped before the new one is built, so only one
            // activity is resumed at a time.
            if (!stack.isEmpty()) stack.peek().pause().stop();
            // The intent must name its component; an implicit intent has none and ends here with
            // an exception.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs the new activity up to resumed and visible.
            stack.push(Robolectric.buildActivity(type, intent).setup());
            // Pushed together with the controller, so pop pairs every activity with the request
            // that started it.
            requests.push(new ShadowActivity.IntentForResult(intent, requestCode, null));
        }

        /**
         * Closes the top activity and hands its result to the one below when it was started for one. A
         * screen below that finished while it was covered is destroyed in turn, as on a device, and the
         * first one below that goes on is resumed.
         */
        private void pop() {
            // Only the first activity popped was resumed; activities below were already stopped,
            // so they are only destroyed. Example: A, B finished while covered, C on top: popping
            // C hands its result to B if B asked, then B is destroyed and A resumed.
            boolean covered = false;
            do {
                ActivityController<? extends Activity> done = stack.pop();
                ShadowActivity.IntentForResult request = requests.pop();
                ShadowActivity finished = shadowOf(done.get());
                if (!covered) done.pause().stop();
                done.destroy();
                covered = true;
                // With nothing left, no result is delivered and nothing is resumed.
                if (stack.isEmpty()) return;
                // A request code of 0 or more means the start was made for a result.
                if (request.requestCode >= 0) {
                    shadowOf(top()).receiveResult(request.intent, finished.getResultCode(), finished.getResultIntent());
                }
            } while (top().isFinishing());
            // Resumes the first activity below that is not finishing.
            stack.peek().resume();
        }

        /**
         * Runs the main looper for a while, the device's clock going with the time (delayed tasks run):
         * the app's io threads post back to it; activities it starts or finishes move the stack.
         */
        private void settle(long millis) throws Exception {
            // The deadline is wall-clock time, while each round moves the device clock by 50 ms.
            long end = System.currentTimeMillis() + millis;
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (!stack.isEmpty()) {
                    // One frame per round moves running scrolls and animations on.
                    frame(root());
                    // Taking the start from the for-result queue; the same start also sits in the
                    // plain started queue, and taking it there too keeps the two in step.
                    ShadowActivity.IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
                    if (started != null) {
                        shadowOf(top()).getNextStartedActivity();
                        // An explicit start is pushed with its request code; an implicit one that
                        // resolves to this app goes through open; anything else is only printed.
                        if (started.intent.getComponent() != null) push(started.intent, started.requestCode);
                        else if (opensTheApp(started.intent)) open(started.intent);
                        else System.out.println("  (outside the app: " + started.intent + ")");
                        // A start pushes the deadline out to at least a second from now, so the
                        // new screen gets time to load.
                        end = Math.max(end, System.currentTimeMillis() + 1000);
                        // Skips the sleep so the new top is handled at once.
                        continue;
                    }
                    // A finishing top is popped, which may in turn resume an activity below.
                    if (top().isFinishing()) {
                        pop();
                        continue;
                    }
                }
                // Real time passes between rounds so the app's background threads can post back.
                Thread.sleep(50);
            } while (System.currentTimeMillis() < end);
        }

        /**
         * Robolectric draws no frames: the run plays one as the device's drawing does, which moves running
         * scrolls (a pager's page change) and view animations (a scan screen's switch) on.
         */
        private static void frame(View view) {
            // computeScroll moves scroller-driven scrolls one step per call, as each frame does on
            // a device.
            view.computeScroll();
            Animation animation = view.getAnimation();
            if (animation != null && view.getParent() instanceof View) {
                View parent = (View) view.getParent();
                // Sizes from the view and its parent initialise the animation once;
                // getTransformation returns false once it has ended, and the view is then cleared
                // of it.
                if (!animation.isInitialized()) animation.initialize(view.getWidth(), view.getHeight(), parent.getWidth(), parent.getHeight());
                if (!animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation())) view.clearAnimation();
            }
            // Recurses into every child, so nested pagers and animated views are reached.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) frame(((ViewGroup) view).getChildAt(i));
        }

        /** The top activity's dialog that shows last. */
        private Dialog topDialog() {
            // Searched newest first; a dialog's context is unwrapped through its ContextWrappers
            // to find its activity, and only dialogs still showing for the top activity count.
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Context context = shown.get(i).getContext();
                while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (shown.get(i).isShowing() && context == top()) return shown.get(i);
            }
            return null;
        }

        /** The window on top of the top activity: the popup or dialog that it shows last, else its own. */
        private View root() {
            // Windows are listed in the order they were added, so searching from the end finds the
            // newest.
            String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
            for (int i = names.length - 1; i >= 0; i--) {
                View view = WindowManagerGlobal.getInstance().getRootView(names[i]);
                Context context = view == null ? null : view.getContext();
                while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // A null view gives a null context, which never equals the top activity, so
                // isShown is not reached for it.
                if (context == top() && view.isShown()) return view;
            }
            // Falls back to the activity's own window.
            return top().getWindow().getDecorView();
        }

        /** A view by id name (the app's, else the system's), or by its text in quotes. */
        private View find(String what) {
            View found = null;
            if (what.startsWith("\"")) {
                // Quotes are stripped and the text searched in the top window.
                found = findText(root(), what.replace("\"", ""));
            } else {
                // The app's ids are tried before the system's; an id of 0 means that name does not
                // exist in that package, and a view found first is kept.
                for (String owner : new String[] {top().getPackageName(), "android"}) {
                    int id = top().getResources().getIdentifier(what, "id", owner);
                    if (found == null && id != 0) found = root().findViewById(id);
                }
            }
            // A view that exists but is hidden or clipped off the screen counts as absent.
            if (found == null || !onScreen(found)) throw new IllegalArgumentException("no view " + what + " on the screen");
            return found;
        }

        /** Shown and at least in part within the screen (a list's rows below its end are not). */
        private static boolean onScreen(View view) {
            // getGlobalVisibleRect is false when the view is clipped away entirely.
            return view.isShown() && view.getGlobalVisibleRect(new Rect());
        }

        /** Turns the number wheel to the value it shows as that text, as a user's swipe does (its listener hears it). */
        private static void turn(NumberPicker wheel, String value) throws Exception {
            if (wheel == null) throw new IllegalArgumentException("no number wheel on the screen");
            String[] shown = wheel.getDisplayedValues();
            // Displayed values are indexed from the minimum; without them each value is compared
            // as its number. Example: min 1, values {"Jan", "Feb"}: "feb" matches i = 2 at index
            // 1.
            for (int i = wheel.getMinValue(); i <= wheel.getMaxValue(); i++) {
                if (value.equalsIgnoreCase(shown != null ? shown[i - wheel.getMinValue()] : String.valueOf(i))) {
                    // setValueInternal is private; passing true makes the value-change listener
                    // hear the turn.
                    Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
                    set.setAccessible(true);
                    set.invoke(wheel, i, true);
                    return;
                }
            }
            throw new IllegalArgumentException("the number wheel has no value " + value);
        }

        /** Scrolls the first list or page on the screen that can go that way (1 down, -1 up) by most of its height, as a finger's swipe does. */
        private static void scroll(View root, int direction) {
            View view = scrollable(root, direction);
            if (view == null) throw new IllegalArgumentException("nothing to scroll on the screen");
            // Three quarters of the view's height. Example: 800 px tall scrolls by 600 px.
            int by = direction * view.getHeight() * 3 / 4;
            // scrollListBy moves a list's rows; other views scroll their content with scrollBy.
            if (view instanceof AbsListView) ((AbsListView) view).scrollListBy(by);
            else view.scrollBy(0, by);
        }

        private static View scrollable(View view, int direction) {
            // Hidden views and everything under them are skipped; the search is depth first, so
            // the outermost view that can scroll wins.
            if (!view.isShown()) return null;
            if (view.canScrollVertically(direction)) return view;
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scrollable(((ViewGroup) view).getChildAt(i), direction);
                if (found != null) return found;
            }
            return null;
        }

        /** Drags the first pager on the screen a page's width (1 to the next page, -1 back), as a finger's swipe does. */
        private static void swipe(ViewPager pager, int direction) {
            if (pager == null) throw new IllegalArgumentException("no pager on the screen");
            long time = SystemClock.uptimeMillis();
            // A forward swipe starts at 90% of the width, a back swipe at 10%.
            float from = pager.getWidth() * (direction > 0 ? 0.9f : 0.1f), y = pager.getHeight() / 2f;
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, y, 0));
            for (int step = 1; step <= 10; step++) {
                // Ten moves of 8% of the width each, 20 ms apart. Example: width 1000 going
                // forward moves from 900 down to 100.
                pager.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, from - direction * step * pager.getWidth() * 0.08f, y, 0));
            }
            // The finger lifts 80% of the width from where it started, after 200 ms.
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, from - direction * pager.getWidth() * 0.8f, y, 0));
        }

        /** Pulls the list down with a finger, from its top, until it refreshes. */
        private static void pull(SwipeRefreshLayout list) throws Exception {
            if (list == null) throw new IllegalArgumentException("no list to pull on the screen");
            long time = SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f;
            // The finger goes down near the top and moves down 1000 px in steps of 50, one
            // millisecond of event time per pixel.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
            for (int y = 50; y <= 1000; y += 50) {
                list.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, 10 + y, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, x, 1010, 0));
            // Robolectric draws no frames: the spinner's animation ends as its last frame would end it
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).getAnimation() != null) end.invoke(list.getChildAt(i));
            }
        }

        /** A link of the app's own scheme: the device starts the splash with it, which hands it on. */
        private static boolean opensTheApp(Intent intent) {
            // Only an intent that resolves to an activity of this package counts as opening the
            // app.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            return info != null && RuntimeEnvironment.getApplication().getPackageName().equals(info.activityInfo.packageName);
        }

        /**
         * Does what the splash does with the intent that starts it: a start with a link shows no promotion,
         * and its link (its "deeplink" extra, else its data) goes on to MainActivity, as its data.
         */
        private void open(Intent splash) throws Exception {
            // Only an intent carrying data turns promotions off; a deeplink extra alone does not.
            if (splash.getData() != null) ((FensadexApp) RuntimeEnvironment.getApplication()).promotionHandler.deactivate();
            String link = splash.getStringExtra("deeplink");
            // The deeplink extra wins over the intent's data; MainActivity gets the link as a view
            // action.
            push(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setAction(Intent.ACTION_VIEW)
                    .setData(link != null ? Uri.parse(link) : splash.getData()), -1);
        }

        /**
         * Delivers "title | text | name=value ..." to the app's messaging service as the push service
         * does, and prints the notification that shows.
         */
        private void deliver(String message) throws Exception {
            String[] parts = message.split("\\s*\\|\\s*");
            Bundle extras = new Bundle();
            extras.putString("from", "push");
            // The clock gives each delivery its own message id.
            extras.putString("google.message_id", "0:" + System.currentTimeMillis());
            extras.putString("gcm.n.e", "1");
            extras.putString("gcm.n.title", parts[0]);
            if (parts.length > 1) extras.putString("gcm.n.body", parts[1]);
            for (int i = 2; i < parts.length; i++) {
                for (String pair : parts[i].split("\\s+")) extras.putString(pair.split("=", 2)[0], pair.split("=", 2)[1]);
            }
            Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(top().getPackageName());
            // The first service in the manifest that handles the messaging event; a fresh instance
            // is created for every delivery.
            String service = top().getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
            FirebaseMessagingService messaging = (FirebaseMessagingService) Robolectric
                    .buildService(Class.forName(service).asSubclass(android.app.Service.class)).create().get();
            messaging.onMessageReceived(new RemoteMessage(extras));
            // Lets work the service posted to the main looper run before the notification is read.
            settle(300);
            Notification shown = lastNotification();
            Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
            // Prints title, text, the activity the tap starts and its link when one is attached.
            System.out.println("  notification: " + shown.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                    + shown.extras.getCharSequence(Notification.EXTRA_TEXT) + " (opens " + tap.getComponent().getShortClassName()
                    + (tap.getStringExtra("deeplink") != null ? " with " + tap.getStringExtra("deeplink") : "") + ")");
        }

        private Notification lastNotification() {
            // Empty throws; otherwise the last entry in the manager's list is used.
            List<Notification> all = shadowOf((NotificationManager) top().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
            if (all.isEmpty()) throw new IllegalArgumentException("no notification shows");
            return all.get(all.size() - 1);
        }

        private static View findText(View view, String text) {
            // Subtrees that are off the screen are not searched.
            if (!onScreen(view)) return null;
            // Matches the whole trimmed text, ignoring case, depth first.
            if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) return view;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = findText(((ViewGroup) view).getChildAt(i), text);
                    if (found != null) return found;
                }
            }
            return null;
        }

        /** Clicks the view, or the nearest clickable view or list row that holds it; a disabled one takes no tap. */
        private static void tap(View view) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                // A row of a list gets an item click at its position, as a finger's tap would; a
                // spinner's row is treated as a plain view instead.
                if (v.getParent() instanceof AdapterView && !(v.getParent() instanceof Spinner)) { // a spinner opens its list on a tap
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                    return;
                }
                // The nearest clickable ancestor that is enabled takes the click.
                if (v.isClickable() && v.isEnabled()) {
                    v.performClick();
                    return;
                }
                // A clickable but disabled view stops the climb; reaching the top with nothing
                // clickable also prints that the tap did nothing.
                if (v.isClickable()) break;
            }
            System.out.println("  (disabled: the tap does nothing)");
        }

        private void print() {
            View root = root();
            Dialog dialog = topDialog();
            // "(dialog)" when the top window is the top dialog's, "(popup)" for any other window
            // above the activity.
            System.out.println("== " + top().getClass().getSimpleName() + (root == top().getWindow().getDecorView() ? ""
                    : dialog != null && root == dialog.getWindow().getDecorView() ? " (dialog)" : " (popup)"));
            List<String> lines = new ArrayList<>();
            texts(root, lines);
            String last = null;
            for (String line : lines) {
                // Runs of identical lines collapse into one.
                if (!line.equals(last)) System.out.println("  " + line);
                last = line;
            }
            String toast = ShadowToast.getTextOfLatestToast();
            // A toast is printed once, when its text first differs from the last one printed.
            if (toast != null && !toast.equals(lastToast)) System.out.println("  toast: " + toast);
            lastToast = toast;
        }

        private static void texts(View view, List<String> lines) {
            // Views off the screen and their children are left out.
            if (!onScreen(view)) return;
            String id = view.getId() > 0 ? idName(view) : "";
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
                // Lists and pagers print their item and page counts; their children are still
                // walked below.
                lines.add("[list" + id + ": " + ((RecyclerView) view).getAdapter().getItemCount() + " items]");
            } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
                lines.add("[pages" + id + ": " + ((ViewPager) view).getAdapter().getCount() + "]");
            } else if (view instanceof EditText) {
                EditText edit = (EditText) view;
                // An empty field shows its hint in brackets.
                lines.add("[edit" + id + ": " + (edit.getText().length() > 0 ? edit.getText() : "(" + edit.getHint() + ")") + "]");
            } else if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
                // Line breaks become " / ", with the id name and, for checkable views, their on or
                // off state.
                lines.add(((TextView) view).getText().toString().trim().replace("\n", " / ") + (id.isEmpty() ? "" : "  (" + id.trim() + ")")
                        + (view instanceof Checkable ? (((Checkable) view).isChecked() ? "  [on]" : "  [off]") : ""));
            }
            // An EditText's children are not walked, so its text is printed once.
            if (view instanceof ViewGroup && !(view instanceof EditText)) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), lines);
            }
        }

        private static String idName(View view) {
            try {
                // Ids not defined in resources make the lookup throw, and then no name is printed.
                return " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                return "";
            }
        }

        private void picture(String file) throws Exception {
            View view = root();
            // The mode is set only by main after a passing probe.
            if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                System.out.println("  (no picture: Robolectric's native graphics don't run on this machine)");
                return;
            }
            // Draws the top window at its laid-out size into a PNG at the path given; an existing
            // file is overwritten.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + file);
        }
    }
}
