package at.fensadex.app.ui.activity.scan

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.animation.AnimationCallbacks
import at.fensadex.app.binding.ButtonsBaseBinding
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.util.SnackbarHelper
import at.fensadex.app.ui.activity.LockableActivity
import timber.log.Timber

abstract class BaseScanActivity : LockableActivity() {

    // Binding
    private lateinit var binding: ButtonsBaseBinding

    private var savedState: Bundle? = null

    // Dialogs
    private var dialogShowing: Boolean = false
    protected val isDialogShowing get() = dialogShowing

    // Scanner
    private var scannerStarted = false

    // Animation
    private lateinit var scanInAnim: Animation
    private lateinit var scanOutAnim: Animation
    private lateinit var manuelInAnim: Animation
    private lateinit var manuelOutAnim: Animation

    // Handler
    protected var handler: Handler? = Handler()
        private set
    /**
     * Null after onDestroy, so callers must use safe calls.
     */
    protected val hndl get() = handler

    // Other stuff
    private var inScan = true
    protected val isInScan get() = inScan

    // Preferences
    lateinit var sharedPreferences: SharedPreferences

    // SnackbarHelper
    protected var layoutController: SnackbarHelper? = null
        private set

    // Shows the scan help unless the activity is already destroyed
    protected val showHelpCallback: () -> Unit = {
        if (!isDestroyed) {
            showScanHelp()
        }
    }

    // One shared instance, so that posted callbacks can be removed again
    private val showHelpRunnable = Runnable { showHelpCallback() }
    protected val showScanHelpAction: Runnable get() = showHelpRunnable


    // Init
    init {
        // Injection runs at construction, so sharedPreferences is set before onCreate reads it.
        FensadexApp
                .component
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan)
        binding.mTitle.setText(getScanText())

        // Save the state
        this.savedState = savedInstanceState

        // Init animations
        initAnimations()

        // Set the button text
        binding.mButtonSecond.text = getScanButtonText()

        // Set up manual button & field if allowed
        if (isManualInputEnabled()) {
            // Load the saved scanning state
            inScan = sharedPreferences.getBoolean(STATE_IN_SCAN, true)

            setupManualInput(binding.mFrameFirst)
        } else {
            // Without manual input, inScan keeps its default of true, so onPostCreate always opens
            // the scanner.
            binding.mButtonFirst.visibility = View.GONE
        }

        // Setup layout controller
        (this.applicationContext as FensadexApp).trackScreen("Gewinnabfrage")
        // Snackbars are anchored to the scanner container.
        layoutController = SnackbarHelper(binding.mContainer)

        setupClickListeners()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getTitleText()

        // Runs after onCreate has restored inScan and the subclass has set up its views.
        when {
            inScan -> showScanner()
            else -> showManualInput()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseScanner()

        // Remove pending callback
        handler?.removeCallbacks(showHelpRunnable)
        // Nulling the handler after removing the runnable turns any later postDelayed from a
        // dialog button into a no-op once the activity is destroyed.
        handler = null
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.mProgress.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveScanState(outState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish(); true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
        // In manual input mode the camera stays paused across resume.
        if (inScan) resumeScanning()
    }

    override fun onPause() {
        Timber.d("onPause")
        super.onPause()
        pauseScanning()
    }

    /**
     * Persisted so the next onCreate reopens the same mode; it is read back only when manual input
     * is enabled.
     */
    override fun onStop() {
        super.onStop()

        // Safe state
        sharedPreferences.edit().putBoolean(STATE_IN_SCAN, inScan).apply()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) =
            when {
                // An empty result (cancelled request) or a denial leaves the scanner unattached.
                requestCode == PERMISSION_CAMERA && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                    attachScanner(binding.mFrameThird, intent, savedState)
                    markScannerStarted()
                }
                else -> Unit
            }

    private fun initAnimations() {
        scanInAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in)
        scanOutAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out)

        // In-animations show their view at the start and out-animations hide theirs at the end, so
        // both containers stay visible during the switch.
        scanInAnim.setAnimationListener(object : AnimationCallbacks {
            override fun onAnimationStart(animation: Animation) {
                binding.mContainer.visibility = View.VISIBLE
            }
        })
        scanOutAnim.setAnimationListener(object : AnimationCallbacks {
            override fun onAnimationEnd(animation: Animation) {
                binding.mContainer.visibility = View.GONE
            }
        })

        // Separate instances because each animation holds one listener bound to its own view.
        manuelInAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in)
        manuelOutAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out)

        manuelInAnim.setAnimationListener(object : AnimationCallbacks {
            override fun onAnimationStart(animation: Animation) {
                binding.mFrameSecond.visibility = View.VISIBLE
            }
        })
        manuelOutAnim.setAnimationListener(object : AnimationCallbacks {
            override fun onAnimationEnd(animation: Animation) {
                binding.mFrameSecond.visibility = View.GONE
            }
        })
    }

    /** The purse service the scan screens send their codes to. */
    protected fun platformService(): PurseAboService = purseModel

    /** The tracking the scan screens report to. */
    protected fun tracker(): EventListener = trackingModel

    abstract fun pauseScanning()

    abstract fun resumeScanning()

    abstract fun releaseScanner()

    open fun showErrorDialog(message: String?, onDismiss: () -> Unit) {
        // Don't check for manual input when error is shown
        inScan = false

        // Cancel pending callback
        handler?.removeCallbacks(showHelpRunnable)

        // Fire error
        AlertDialog.Builder(this)
                .setPositiveButton(android.R.string.ok, null)
                // Runs after OK as well as after back or an outside touch.
                .setOnDismissListener {
                    inScan = true

                    // Automatically show the scan help if scanner is enabled
                    if (scannerStarted) {
                        // The help timer is re-armed only if the camera was actually attached;
                        // otherwise closing just restores scan mode and calls onDismiss.
                        handler?.postDelayed(showHelpRunnable, 10000L)
                    }
                    onDismiss()
                }
                .setTitle(
                        "Fehler")
                .setMessage(message ?: getString(R.string.general_error_label_general_desc))
                .show()
    }

    /**
     * Marks the scanner as started
     */
    protected open fun markScannerStarted() {
        scannerStarted = true
    }

    /**
     * Called when the scanner view was shown
     */
    protected open fun onScanShown() {
        resumeScanning()
        // Starts the 10 s countdown (10000 ms) to the automatic scan help.
        enableAutomaticalHelpDialog(true)
    }

    /**
     * Called after [onScanShown]
     */
    protected open fun onScannerShown() {
        // No action
    }

    /**
     * Called when the manual input was shown
     */
    protected open fun onManualInputShown(): Unit {
        // No action
    }

    /**
     * Shows the scan help dialog if the scanner view is active
     */
    protected fun showScanHelp() {
        if (isInScan) {
            Timber.d("showScanHelp")
            // Clearing inScan while the dialog is up makes any further help callback take the
            // "skipped" branch, and keeps onResume from resuming the camera.
            inScan = false
            dialogShowing = true

            Timber.d("result is invalid setting up lock & showing dialog")

            with(AlertDialog.Builder(this)) {
                setTitle(R.string.scan_failed_title)
                setMessage(R.string.scan_failed_description)

                if (isManualInputEnabled()) {
                    setNegativeButton(R.string.caption_manual_input) { _, _ ->
                        dialogShowing = false
                        showManualInput()
                    }
                }

                setPositiveButton(android.R.string.ok) { _, _ ->
                    dialogShowing = false
                    inScan = true
                    // Reset the automatically show help task
                    handler?.postDelayed(showHelpRunnable, 10000L)
                }
            }.
                    create()
                    .apply {
                        // Runs when the dialog is closed by back or an outside touch, so scan
                        // mode and the 10 s help timer are restored when no button handled it.
                        setOnDismissListener {
                            if (!dialogShowing) return@setOnDismissListener
                            dialogShowing = false
                            inScan = true
                            // Reset the automatically show help task
                            handler?.postDelayed(showHelpRunnable, 10000L)
                        }
                        show()
                    }
        } else {
            Timber.d("skipped showScanHelp")
        }
    }

    private fun startCameraIfPermitted() {
        val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)

        when (permission) {
            PackageManager.PERMISSION_GRANTED -> {
                // Permission is granted
                attachScanner(binding.mFrameThird, intent, savedState)
                // onRequestPermissionsResult marks it too when the permission is granted later.
                markScannerStarted()
            }
            else -> {
                // The answer arrives in onRequestPermissionsResult under PERMISSION_CAMERA.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA),
                        PERMISSION_CAMERA)
            }
        }
    }

    // If enabled, shows the help dialog after a delay of 10 seconds, otherwise cancels it
    private fun enableAutomaticalHelpDialog(enabled: Boolean) {
        Timber.d("enableAutomaticalHelpDialog: $enabled")
        if (!enabled) {
            handler?.removeCallbacks(showHelpRunnable)
        } else {
            handler?.postDelayed(showHelpRunnable, 10000L)
        }
    }

    // View
    private fun showManualInput(): Unit {
        // Prevent to open scan help
        enableAutomaticalHelpDialog(false)

        // Hide frame and start animation
        binding.mContainer.startAnimation(scanOutAnim)
        binding.mFrameSecond.startAnimation(manuelInAnim)

        inScan = false
        binding.mTitle.setText(getManualInputText())

        handler?.removeCallbacks(showHelpRunnable)
        // Stops camera frames while the manual input is shown.
        pauseScanning()

        onManualInputShown()
    }

    private fun showScanner() {
        // Show frame and start animation
        binding.mFrameSecond.startAnimation(manuelOutAnim)
        binding.mContainer.startAnimation(scanInAnim)

        inScan = true
        // The camera view is attached once; later switches back only resume it through
        // onScanShown.
        if (!scannerStarted)
            startCameraIfPermitted()
        binding.mTitle.setText(getScanText())

        onScanShown()
        onScannerShown()
    }

    private fun setupClickListeners() {
        binding.mButtonSecond.setOnClickListener { showScanner() }
        binding.mButtonFirst.setOnClickListener { showManualInput() }
    }

    /**
     * Checks if manual input is enabled in general
     */
    open fun isManualInputEnabled(): Boolean = true

    /**
     * Setup manual input
     */
    abstract fun setupManualInput(manualInputContainer: ViewGroup): Unit

    /**
     * Creates the scanner view in the given container
     */
    abstract fun attachScanner(container: ViewGroup, intent: Intent, savedInstanceState: Bundle?)

    /**
     * Returns the text to be set as scan button text
     */
    abstract fun getScanButtonText(): String

    /**
     * Returns the activity title text
     */
    abstract fun getTitleText(): String

    abstract fun saveScanState(outState: Bundle): Unit

    /**
     * Handle a scan result
     * Should return true when the invocation of the result targeted the preview & therefore started a transaction
     * If allowStartTransaction is set to false etc. this should return false (even if it called the scanResult to display)
     */
    abstract fun handleScanResult(codeString: String, checkLock: Boolean, allowStartTransaction: Boolean): Boolean

    /**
     * Returns the text which should be displayed when manual input should be displayed
     */
    abstract fun getManualInputText(): String

    /**
     * Returns the text which should be displayed when scan should be displayed
     */
    abstract fun getScanText(): String

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult.
         */
        private const val PERMISSION_CAMERA = 42
        private const val STATE_IN_SCAN = "scan_activity.prefs.inscan"
    }
}
