package at.fensadex.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** A test whose app calls the stand-in server of stubs/ (the fensadex.server setting), one server a test class. */
abstract class StandInServerTest {
    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start(0).also { System.setProperty("fensadex.server", it.baseUrl()) }
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop().also { System.clearProperty("fensadex.server") }
    }

    /** Runs the main looper, where the answers arrive, until done holds (at most twenty seconds). */
    protected fun waitFor(done: () -> Boolean) {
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
