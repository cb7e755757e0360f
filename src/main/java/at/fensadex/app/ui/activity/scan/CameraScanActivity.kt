/*
 * Forwards the base scan lifecycle to an optional ScanHost: pause, resume and release call its
 * pause, start and stop, and attachScanner asks it to build its view. Subclasses must call
 * setScanner before the camera is attached, since with no scanner every call does nothing.
 */
package at.fensadex.app.ui.activity.scan

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import at.fensadex.app.util.scanner.ScanHost

abstract class CameraScanActivity : BaseScanActivity() {

    override fun pauseScanning() {
        scanner?.pause()
    }

    override fun resumeScanning() {
        scanner?.start()
    }

    override fun releaseScanner() {
        scanner?.stop()
    }

    private var scanner: ScanHost? = null

    protected fun setScanner(scanner: ScanHost?) {
        this.scanner = scanner
    }

    protected fun getScanner(): ScanHost? = scanner

    override fun attachScanner(container: ViewGroup, intent: Intent, savedInstanceState: Bundle?) {
        // With no scanner set, no view is created, but the base class still marks the scanner as
        // started.
        scanner?.createView(container, intent, savedInstanceState)
    }

    override fun saveScanState(outState: Bundle): Unit {
        // Nothing to save
    }
}
