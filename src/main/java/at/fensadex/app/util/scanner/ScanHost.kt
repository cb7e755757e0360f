/*
 * Contract for the camera scanners: build the scanner view, drive its lifecycle, set the detection
 * flag, and deliver scanned text to a listener.
 */
package at.fensadex.app.util.scanner

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

interface ScanHost {

    interface ScanListener {
        fun onCodeScanned(text: String)
    }

    fun stop()
    fun pause()
    fun start()
    fun setDetected(value: Boolean)
    fun createView(container: ViewGroup, intent: Intent, bundle: Bundle?)
}
