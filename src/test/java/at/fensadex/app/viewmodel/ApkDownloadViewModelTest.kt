package at.fensadex.app.viewmodel

import android.content.Intent
import android.os.Looper
import at.fensadex.app.ui.activity.MainActivity
import at.fensadex.app.ui.fragment.AppUpdateDialogFragment
import org.junit.AfterClass
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The offered update: downloaded from the stand-in server and handed to the installer. */
@RunWith(RobolectricTestRunner::class)
class ApkDownloadViewModelTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start(0).also { System.setProperty("fensadex.server", it.baseUrl()) }
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop().also { System.clearProperty("fensadex.server") }
    }

    @Test
    fun theDownloadedApkIsHandedToTheInstaller() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clearNextStartedActivities()
        var dismissed = false
        val model = ApkDownloadViewModel(object : AppUpdateDialogFragment.Callback {
            override fun onDismiss() { dismissed = true }
            override fun onUpdate() {}
        }, server.baseUrl() + "/download/fensadex.apk", true)
        model.setActor(main)
        model.startDownload()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (dismissed) break
            Thread.sleep(50)
        }

        val install = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://at.fensadex.app.fileprovider/update/acme_update.apk", install.data.toString())
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
