/*
 * Puts a DecoratedBarcodeView into the container given by the base scan activity and drives it
 * through a CaptureHelper created in attachScanner. The pause, resume, save and release hooks all
 * go through that helper, so they and setScanStatus do nothing until attachScanner has run.
 */
package at.fensadex.app.ui.activity.scan

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import com.journeyapps.barcodescanner.DecoratedBarcodeView

abstract class BarcodeScanActivity : BaseScanActivity() {

    private var paused = false

    private var scanHelper: CaptureHelper? = null
    private var barcodeView: DecoratedBarcodeView? = null

    override fun releaseScanner() {
        scanHelper?.destroy()
    }

    override fun pauseScanning() {
        scanHelper?.getBarcodeView()?.pause()
        paused = false
    }

    override fun resumeScanning() {
        // Resumes only when the helper is not stopped and the flag is false. Setting the flag
        // makes repeated calls do nothing until pauseScanning clears it.
        if (scanHelper?.isStopped() == false && !paused) {
            paused = true
            scanHelper?.getBarcodeView()?.resume()
        }
    }

    protected fun setScanStatus(status: String) {
        barcodeView?.setStatusText(status)
    }

    override fun attachScanner(container: ViewGroup, intent: Intent, savedInstanceState: Bundle?) {
        barcodeView = DecoratedBarcodeView(this)
        barcodeView!!.setStatusText("")
        container.addView(barcodeView)
        scanHelper = CaptureHelper(this, barcodeView!!)
        scanHelper?.initFromIntent(intent, savedInstanceState)
        scanHelper?.startDecoding()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        barcodeView?.onKeyDown(keyCode, event) == true
                || super.onKeyDown(keyCode, event)

    override fun saveScanState(outState: Bundle) {
        scanHelper?.saveInstanceState(outState)
    }
}
