/*
 * Gives Robolectric test classes a stub HTTP server that the app reaches through the
 * fensadex.server system property, plus helpers to drive and observe the app. The property is set
 * once per class in startServer and cleared in stopServer. Each test seeds the PicassoProvider and
 * routes RxJava's global errors into crashes, which noCrash checks afterwards, so an error that
 * would end the app on a device fails the test instead. operate posts settings to the server,
 * waitFor pumps the main looper, and find searches the shown view tree.
 */
package at.fensadex.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.picasso.PicassoProvider
import io.reactivex.plugins.RxJavaPlugins
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** A test whose app calls the stand-in server of stubs/ (the fensadex.server setting), one server a test class. */
abstract class StandInServerTest {
    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            // Port 0 lets the server pick a free port. The property must exist before the app
            // reads it, so it is set ahead of every test in the class.
            server = StubServer.start(0).also { System.setProperty("fensadex.server", it.baseUrl()) }
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop().also { System.clearProperty("fensadex.server") }

        /** Changes a setting of the stand-in server, as its operator does. */
        @JvmStatic fun operate(setting: String, value: String) {
            val connection = URL(server.baseUrl() + "/operator/" + setting).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "text/plain")
            connection.outputStream.use { it.write(value.toByteArray()) }
            // Any status but 200 fails the caller at once, before it goes on with a setting the
            // server did not take.
            assertEquals(200, connection.responseCode)
        }

        /** The first shown view of that type, and with that text when one is given. */
        @JvmStatic @JvmOverloads fun <T : View> find(view: View, type: Class<T>, text: String? = null): T? {
            // A hidden view hides its whole subtree, so a hidden group is never searched.
            if (!view.isShown) return null
            // contentEquals compares characters, so a styled CharSequence matches plain text; a
            // text may only be given with a TextView type, since the view is cast to one.
            if (type.isInstance(view) && (text == null || text.contentEquals((view as TextView).text))) return type.cast(view)
            // The search is depth-first with children in index order, and the first match in that
            // order wins.
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, text)?.let { return it }
            return null
        }
    }

    /** Errors that reach RxJava's global handler: on a device they end the app. */
    private val crashes = mutableListOf<Throwable>()

    /** Android creates the manifest's providers before the app starts; Robolectric leaves them to the test. */
    @Before fun startProviders() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "at.fensadex.app.com.squareup.picasso")
        RxJavaPlugins.setErrorHandler { crashes += it }
    }

    @After fun noCrash() {
        // The handler is reset before the assertion, so a failing check does not leave it
        // installed for the next test.
        RxJavaPlugins.reset()
        assertTrue("app crashed: $crashes", crashes.isEmpty())
    }

    /** Runs the main looper, where the answers arrive, until done holds (at most twenty seconds). */
    protected fun waitFor(done: () -> Boolean) {
        // 400 rounds of 50 ms make the twenty seconds. If done never holds, the method simply
        // returns and the caller's own assertions report it.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** What the activity started for that screen, past others it started too (a due promotion, say). */
    protected fun started(activity: Activity, screen: Class<*>): Intent =
        generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == screen.name }
}
