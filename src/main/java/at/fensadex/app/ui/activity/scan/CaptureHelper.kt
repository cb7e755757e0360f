/*
 * Extends the scanner's CaptureManager so decoding feeds the scan screen and continues after a
 * rejection. The public methods expose the protected lifecycle calls. The stopped flag that
 * destroy sets keeps returnResult from restarting the camera afterwards.
 */
package at.fensadex.app.ui.activity.scan

import android.content.Intent
import android.os.Bundle
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * Runs the barcode decoding of a scan screen. Each decoded code goes to the screen's
 * handleScanResult as a camera result; a rejected code resumes the camera and decodes again,
 * instead of CaptureManager's default of returning the code and finishing the activity.
 */
class CaptureHelper(
        private val activity: BaseScanActivity,
        private val barcodeView: DecoratedBarcodeView
) : CaptureManager(activity, barcodeView) {

    private var stopped = false

    fun getBarcodeView(): DecoratedBarcodeView = barcodeView

    /** True once [destroy] has run; the camera is not resumed any more. */
    fun isStopped(): Boolean = stopped

    fun initFromIntent(intent: Intent, savedInstanceState: Bundle?) {
        initializeFromIntent(intent, savedInstanceState)
    }

    fun startDecoding() {
        decode()
    }

    fun saveInstanceState(outState: Bundle) {
        onSaveInstanceState(outState)
    }

    fun destroy() {
        stopped = true
        onDestroy()
    }

    override fun returnResult(rawResult: BarcodeResult) {
        // CaptureManager pauses the camera before handing over a result.
        val text = rawResult.text ?: ""
        // A false return means the code was rejected, so the camera resumes and decoding starts
        // again. A true return, or a destroyed helper, leaves the camera paused.
        if (!activity.handleScanResult(text, false, false) && !stopped) {
            barcodeView.resume()
            decode()
        }
    }
}
