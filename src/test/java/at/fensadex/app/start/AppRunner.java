package at.fensadex.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import at.fensadex.app.ui.activity.MainActivity;
import at.fensadex.app.viewmodel.DeepLinkPresenter;

import com.squareup.picasso.PicassoProvider;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * The start command: runs the app under Robolectric as the device, against the stand-in server, and
 * plays a script of steps (README, "Run the app"). Started from its launcher the app stops at the splash
 * checks' dialog; the script begins behind them, at MainActivity.
 */
public final class AppRunner {

    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 0));
        System.setProperty("fensadex.server", server.baseUrl());
        System.out.println("stand-in server: " + server.baseUrl());
        String script = System.getProperty("script", "");
        if (!script.isEmpty() && Files.readAllLines(Paths.get(script)).stream().anyMatch(line -> line.trim().startsWith("picture"))) {
            tryNativeGraphics();
        }
        Result result = JUnitCore.runClasses(Device.class);
        result.getFailures().forEach(f -> System.out.println("run failed: " + f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Pictures need Robolectric's native graphics: a first JVM tries them, and where they don't run the
     * run goes on without them.
     */
    private static void tryNativeGraphics() throws Exception {
        Process probe = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Drobolectric.usePreinstrumentedJars=false", "-Drobolectric.graphicsMode=NATIVE",
                "-cp", System.getProperty("java.class.path"), JUnitCore.class.getName(), GraphicsProbe.class.getName())
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectErrorStream(true).start();
        if (probe.waitFor() == 0) System.setProperty("robolectric.graphicsMode", "NATIVE");
    }

    /** Draws a pixel with the graphics mode that is set. */
    @RunWith(RobolectricTestRunner.class)
    public static class GraphicsProbe {
        @Test
        public void draws() {
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(Color.RED);
            org.junit.Assert.assertEquals(Color.RED, bitmap.getPixel(0, 0));
        }
    }

    /** The device: the app's activities as a back stack, the steps played on the one on top. */
    @RunWith(RobolectricTestRunner.class)
    public static class Device {

        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        private final Deque<ShadowActivity.IntentForResult> requests = new ArrayDeque<>();
        private String lastToast;

        @Test
        public void run() throws Exception {
            Robolectric.setupContentProvider(PicassoProvider.class, "at.fensadex.app.com.squareup.picasso");
            RxJavaPlugins.setErrorHandler(e -> System.out.println("app error: " + e));
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            // installed as a build of this machine is: signed with a certificate of its own
            SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
            shadowOf(signing).setSignatures(new Signature[] {new Signature("0123456789abcdef")});
            shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signingInfo = signing;
            Intent launcher = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            System.out.println("> launcher");
            push(launcher, -1);
            settleScreen();
            print();

            System.out.println("> behind the splash checks: its startup flow registers the installation, then MainActivity");
            while (!stack.isEmpty()) pop();
            AtomicBoolean handedOver = new AtomicBoolean();
            new DeepLinkPresenter(() -> handedOver.set(true)).onUrlSchemeReceived(null);
            for (int i = 0; i < 100 && !handedOver.get(); i++) settle(50);
            push(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), -1);
            settleScreen();
            print();

            String script = System.getProperty("script", "");
            List<String> lines = script.isEmpty() ? new ArrayList<>()
                    : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8);
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                if (step(line)) print();
            }
        }

        /** Plays one step; true when the screen may have changed and is printed. */
        private boolean step(String line) throws Exception {
            String[] words = line.split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "start": {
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
                    // the splash hands a link on to MainActivity as its data
                    push(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(rest)), -1);
                    break;
                case "tap":
                    tap(find(rest));
                    break;
                case "type": {
                    String[] parts = rest.split("\\s+", 2);
                    ((EditText) find(parts[0])).setText(parts.length > 1 ? parts[1] : "");
                    settle(300);
                    return false;
                }
                case "back": {
                    Dialog dialog = topDialog();
                    if (dialog != null) dialog.onBackPressed();
                    else top().onBackPressed();
                    break;
                }
                case "wait":
                    settle(Long.parseLong(rest));
                    return false;
                case "print":
                    return true;
                case "picture":
                    picture(rest);
                    return false;
                default:
                    throw new IllegalArgumentException("unknown step: " + line);
            }
            settleScreen();
            return true;
        }

        /** Settles until the screen's texts have stayed the same for a while (at most ten seconds). */
        private void settleScreen() throws Exception {
            String before = null;
            for (int i = 0; i < 20; i++) {
                settle(500);
                List<String> now = new ArrayList<>();
                texts(root(), now);
                if (now.toString().equals(before)) return;
                before = now.toString();
            }
        }

        private static String activityName(String name) throws Exception {
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            for (ActivityInfo info : pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.equals(name) || info.name.endsWith("." + name)) return info.name;
            }
            throw new IllegalArgumentException("no such activity: " + name);
        }

        private Activity top() {
            return stack.peek().get();
        }

        @SuppressWarnings("unchecked")
        private void push(Intent intent, int requestCode) throws Exception {
            if (!stack.isEmpty()) stack.peek().pause().stop();
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.push(Robolectric.buildActivity(type, intent).setup());
            requests.push(new ShadowActivity.IntentForResult(intent, requestCode, null));
        }

        /** Closes the top activity and hands its result to the one below when it was started for one. */
        private void pop() {
            ActivityController<? extends Activity> done = stack.pop();
            ShadowActivity.IntentForResult request = requests.pop();
            ShadowActivity finished = shadowOf(done.get());
            done.pause().stop().destroy();
            if (stack.isEmpty()) return;
            if (request.requestCode >= 0) {
                shadowOf(top()).receiveResult(request.intent, finished.getResultCode(), finished.getResultIntent());
            }
            stack.peek().resume();
        }

        /** Runs the main looper for a while: the app's io threads post back to it; activities it starts or finishes move the stack. */
        private void settle(long millis) throws Exception {
            long end = System.currentTimeMillis() + millis;
            do {
                shadowOf(Looper.getMainLooper()).idle();
                if (!stack.isEmpty()) {
                    ShadowActivity.IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
                    if (started != null) {
                        shadowOf(top()).getNextStartedActivity();
                        if (started.intent.getComponent() != null) push(started.intent, started.requestCode);
                        else System.out.println("  (outside the app: " + started.intent + ")");
                        end = Math.max(end, System.currentTimeMillis() + 1000);
                        continue;
                    }
                    if (top().isFinishing()) {
                        pop();
                        continue;
                    }
                }
                Thread.sleep(50);
            } while (System.currentTimeMillis() < end);
        }

        /** The top activity's dialog that shows last. */
        private Dialog topDialog() {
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

        private View root() {
            Dialog dialog = topDialog();
            return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        }

        /** A view by id name, or by its text in quotes. */
        private View find(String what) {
            View found;
            if (what.startsWith("\"")) {
                found = findText(root(), what.replace("\"", ""));
            } else {
                int id = top().getResources().getIdentifier(what, "id", top().getPackageName());
                if (id == 0) id = top().getResources().getIdentifier(what, "id", "android");
                found = id == 0 ? null : root().findViewById(id);
            }
            if (found == null) throw new IllegalArgumentException("no view " + what + " on the screen");
            return found;
        }

        private static View findText(View view, String text) {
            if (!view.isShown()) return null;
            if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) return view;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = findText(((ViewGroup) view).getChildAt(i), text);
                    if (found != null) return found;
                }
            }
            return null;
        }

        /** Clicks the view, or the nearest clickable view or list row that holds it. */
        private static void tap(View view) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                    return;
                }
                if (v.isClickable()) {
                    v.performClick();
                    return;
                }
            }
            throw new IllegalArgumentException("nothing to tap at " + view);
        }

        private void print() {
            System.out.println("== " + top().getClass().getSimpleName() + (topDialog() != null ? " (dialog)" : ""));
            List<String> lines = new ArrayList<>();
            texts(root(), lines);
            String last = null;
            for (String line : lines) {
                if (!line.equals(last)) System.out.println("  " + line);
                last = line;
            }
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) System.out.println("  toast: " + toast);
            lastToast = toast;
        }

        private static void texts(View view, List<String> lines) {
            if (!view.isShown()) return;
            String id = view.getId() > 0 ? idName(view) : "";
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
                lines.add("[list" + id + ": " + ((RecyclerView) view).getAdapter().getItemCount() + " items]");
            } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
                lines.add("[pages" + id + ": " + ((ViewPager) view).getAdapter().getCount() + "]");
            } else if (view instanceof EditText) {
                EditText edit = (EditText) view;
                lines.add("[edit" + id + ": " + (edit.getText().length() > 0 ? edit.getText() : "(" + edit.getHint() + ")") + "]");
            } else if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
                lines.add(((TextView) view).getText().toString().trim().replace("\n", " / ") + (id.isEmpty() ? "" : "  (" + id.trim() + ")"));
            }
            if (view instanceof ViewGroup && !(view instanceof EditText)) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), lines);
            }
        }

        private static String idName(View view) {
            try {
                return " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                return "";
            }
        }

        private void picture(String file) throws Exception {
            View view = root();
            if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                System.out.println("  (no picture: Robolectric's native graphics don't run on this machine)");
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + file);
        }
    }
}
