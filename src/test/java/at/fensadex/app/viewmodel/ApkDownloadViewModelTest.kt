/*
 * Downloads an update from the test server's address through ApkDownloadViewModel, with
 * MainActivity as its actor, and waits until the dialog callback's onDismiss runs. The activity it
 * then starts must be the package installer's view intent on a file-provider content URI that the
 * receiver may read.
 */
package at.fensadex.app.viewmodel

import android.content.Intent
import at.fensadex.app.ui.activity.MainActivity
import at.fensadex.app.ui.fragment.AppUpdateDialogFragment
import at.fensadex.app.StandInServerTest
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The offered update: downloaded from the stand-in server and handed to the installer. */
@RunWith(RobolectricTestRunner::class)
class ApkDownloadViewModelTest : StandInServerTest() {
    @Test
    fun theDownloadedApkIsHandedToTheInstaller() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drops whatever setting up MainActivity started, so the next started activity is the
        // install intent.
        shadowOf(main).clearNextStartedActivities()
        var dismissed = false
        val model = ApkDownloadViewModel(object : AppUpdateDialogFragment.Callback {
            override fun onDismiss() { dismissed = true }
            override fun onUpdate() {}
        }, server.baseUrl() + "/download/fensadex.apk", true)
        model.setActor(main)
        model.startDownload()
        // The test reads onDismiss as the point by which the install intent has been sent.
        waitFor { dismissed }

        val install = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The URI names the file as stored under the provider's update path, not the server path.
        assertEquals("content://at.fensadex.app.fileprovider/update/acme_update.apk", install.data.toString())
        // Without the read grant the installer couldn't open the content URI.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
