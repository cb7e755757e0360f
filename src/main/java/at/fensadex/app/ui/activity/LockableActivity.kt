/*
 * A base activity that adds a passcode lock, deep-link handoff, error snackbars and event-driven
 * permission requests to BaseActivity. On each resume it asks AppLockTimer whether the lock has
 * expired. If it has, it starts PasscodeActivity with the pending intent data and, after a
 * successful result, hands that data to handleIntentData. If it has not, it handles the data at
 * once and clears it. onPause records the stop time that the next check reads, and the activity
 * registers with EventBusHelper in onResume and unregisters in onStop.
 */
package at.fensadex.app.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import at.fensadex.app.R
import at.fensadex.app.event.EventBusHelper
import at.fensadex.app.event.PermissionResultEvent
import at.fensadex.app.event.PermissionsRequestEvent
import at.fensadex.app.util.AppLockTimer
import at.fensadex.app.views.BaseView
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber

open class LockableActivity : BaseActivity(), BaseView {
    private var progressView: View? = null

    override fun showAlert(infoMsg: String) {
        showSnackbar(infoMsg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun startPasscode() {
        val intent = Intent(this, PasscodeActivity::class.java)
        // Passes the pending link data on, using request code 670, which onActivityResult matches
        // so it can resume handling the link.
        intent.setData(getIntent().data)
        startActivityForResult(intent, 670)
    }

    override fun onResume() {
        super.onResume()
        if (AppLockTimer.isLockExpired(this)) {
            Log.d(javaClass.simpleName, "onResume -> expired stop time")
            startPasscode()
        } else {
            handleIntentData(intent?.data)
            // Cleared after handling so a later resume does not process the same link again.
            getIntent().data = null
        }
        EventBusHelper.register(this)
    }

    override fun onPause() {
        super.onPause()
        // Saves the time the activity left the foreground; the next onResume compares against it
        // through isLockExpired.
        AppLockTimer.recordStop(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Layouts without a progressBar leave progressView null, and setRefreshing then does
        // nothing.
        findViewById<View>(R.id.progressBar)?.let {
            progressView = it
        }
    }

    /**
     * A hook for subclasses; the default only logs.
     */
    protected open fun handleIntentData(data: Uri?) {
        Timber.d("handleIntentData")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 670 && resultCode == RESULT_OK) {
            handleIntentData(data?.data)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the new intent's data is copied onto the current intent, so the next onResume
        // handles it.
        getIntent().data = intent?.data
    }

    override fun onStop() {
        super.onStop()
        Log.d("loto " + javaClass.simpleName, "onStop -> saving stop time")
        EventBusHelper.unregister(this)
    }

    override fun setRefreshing(refreshing: Boolean) {
        progressView?.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    override fun onError(errorMsg: String) {
        if (errorMsg != null) {
            val rootView = findViewById<ViewGroup>(android.R.id.content)
            if (rootView != null) {
                // The snackbar is anchored to the first child of the content root and given a red
                // background.
                val snackBar = Snackbar.make(rootView.getChildAt(0), errorMsg, Snackbar.LENGTH_SHORT)
                snackBar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.red))
                snackBar.show()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // Forwards the results to PermissionsRequestEvent before the default handling.
        PermissionsRequestEvent.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Asks only if a permission is missing, otherwise reports the grant right away
    fun onEvent(event: PermissionsRequestEvent) {
        if (event.permissions.any { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }) {
            ActivityCompat.requestPermissions(this, event.permissions, event.requestCode)
        } else {
            PermissionResultEvent.post(event.requestCode, true)
        }
    }
}
