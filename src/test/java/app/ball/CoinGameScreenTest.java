/*
 * runToFinish drives CoinGameScreen through a headless application whose GL is a dynamic proxy.
 * The proxy is installed in create, the screen is flung on the second frame, and frames render
 * until the finish listener fires. Errors on the application thread are stored in an
 * AtomicReference and release the latch, so the waiting test thread sees them at once. The test
 * runs a lotto tip and then a Euromillions tip with extras.
 */
package app.ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.lottery.LotteryTipGenerator;

/**
 * The coin game under libGDX's headless backend (the Android backend's native libraries don't load
 * under Robolectric): it loads its assets, takes a fling and runs every coin to its finish.
 */
public class CoinGameScreenTest {

    /** A GL that accepts every call, hands out objects, compiles and links its shaders and has 16 texture units. */
    private static GL20 acceptingGl() {
        // Create and gen calls return 1, so every object handle is nonzero. Other calls get a zero
        // value of their return type.
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                    && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                ((IntBuffer) args[2]).put(0, 1);
            }
            // Answers every integer query with 16, not only the texture unit count.
            if (name.equals("glGetIntegerv")) ((IntBuffer) args[1]).put(0, 16);
            Class<?> type = method.getReturnType();
            if (name.equals("glCreateShader") || name.equals("glCreateProgram") || name.startsWith("glGen")) return 1;
            // A proxy that returned null for a primitive return type would throw
            // NullPointerException, hence these zero values.
            if (type == int.class) return 0;
            if (type == boolean.class) return false;
            if (type == String.class) return "";
            return null;
        });
    }

    private void runToFinish(List<Integer> numbers, List<Integer> extras) throws Exception {
        Integer[] drawn = numbers.toArray(new Integer[0]);
        // A null extras list takes the one-argument constructor, as the lotto run does.
        CoinGameScreen screen = extras == null ? new CoinGameScreen(drawn)
                : new CoinGameScreen(drawn, extras.toArray(new Integer[0]));
        CountDownLatch finished = new CountDownLatch(1);
        AtomicInteger finishCalls = new AtomicInteger();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        screen.setFinishListener(() -> {
            finishCalls.incrementAndGet();
            finished.countDown();
        });
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = 0;
        HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {
            private int frames;

            @Override
            public void create() {
                // The proxy GL is set on the application thread before the screen is created,
                // replacing whatever GL the backend set.
                Gdx.gl = Gdx.gl20 = acceptingGl();
                try {
                    screen.create();
                } catch (Throwable t) {
                    // The error goes to the test thread and releases the latch, so the test fails
                    // at once instead of waiting out the timeout.
                    failure.set(t);
                    finished.countDown();
                }
            }

            @Override
            public void render() {
                // Once a failure is recorded, later frames do nothing.
                if (failure.get() != null) return;
                try {
                    // The fling comes on the second frame, after one frame has rendered without
                    // it.
                    if (++frames == 2) screen.fling(-500f, 0f, 0);
                    screen.render();
                } catch (Throwable t) {
                    failure.set(t);
                    finished.countDown();
                }
            }
        }, config);
        try {
            // The wait is bounded at 60 seconds; false means the finish listener never fired.
            assertTrue("the game did not finish", finished.await(60, TimeUnit.SECONDS));
            if (failure.get() != null) throw new AssertionError(failure.get());
            // The short sleep lets more frames run, so a second finish call would show up in the
            // count.
            Thread.sleep(50);
            assertEquals(1, finishCalls.get());
        } finally {
            // Exiting in finally stops the application loop even when an assertion fails.
            app.exit();
        }
    }

    @Test
    public void lottoAndEuroTipsRunToTheirFinishOnce() throws Exception {
        runToFinish(LotteryTipGenerator.createLottoTip().getTips(), null);
        // The numbers and the stars come from two separate tips and go in as one drawn list. The
        // extras are five numbers picked from range(1, 47).
        List<Integer> euro = new java.util.ArrayList<>(LotteryTipGenerator.createEuroTip().getTips());
        euro.addAll(LotteryTipGenerator.createEuroTip().getStars());
        runToFinish(euro, LotteryTipGenerator.pickRandomNumbers(LotteryTipGenerator.range(1, 47), 5));
    }
}
