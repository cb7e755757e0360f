/*
 * Runs text scanning with the Play services vision camera on the back lens and reports an accepted
 * code to a listener. createView inflates the layout, adds the mask overlay and builds the camera
 * source, so it must run before start. Frames pass through CropDetector to TextCodeProcessor,
 * whose callback forwards a code only while the detected flag is false. The flag then stays set
 * until setDetected(false) is called, so later codes are ignored until then.
 */
package at.fensadex.app.util.scanner

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import at.fensadex.app.R
import at.fensadex.app.ui.activity.scan.BaseScanActivity
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.text.TextRecognizer
import java.io.IOException
import timber.log.Timber

class CameraScanner(private val activity: BaseScanActivity) : ScanHost {

    private lateinit var overlay: GraphicOverlay
    private var preview: CameraSourcePreview? = null
    private var cameraSource: CameraSource? = null
    private var processor: TextCodeProcessor? = null
    private var listener: ScanHost.ScanListener? = null
    private var detected = false

    override fun setDetected(value: Boolean) {
        detected = value
    }

    override fun createView(container: ViewGroup, intent: Intent, bundle: Bundle?) {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.view_scanner_textual, null)

        preview = view.findViewById(R.id.preview)
        overlay = view.findViewById<GraphicOverlay>(R.id.graphicOverlay)!!
        overlay.addGraphic(ScanOverlayMask(overlay, .8F, .1F))

        cameraSource = createCameraSource(overlay, true)
        container.addView(view)
    }

    fun setListener(listener: ScanHost.ScanListener) {
        this.listener = listener
    }

    override fun start() {
        cameraSource?.let {
            try {
                // Without camera permission start returns quietly and the preview stays off, so a
                // later start call is needed once permission is granted.
                when (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)) {
                    PackageManager.PERMISSION_GRANTED -> {
                        preview?.start(it)
                    }
                    else -> {
                        return
                    }
                }
            } catch (e: IOException) {
                cameraSource?.release();
                cameraSource = null;
            }
        }
    }

    override fun stop() {
        preview?.stop()
    }

    override fun pause() {
        preview?.release()
    }

    private fun createCameraSource(
        overlay: GraphicOverlay,
        autoFocus: Boolean
    ): CameraSource {
        val textRecognizer = TextRecognizer.Builder(activity).build()

        processor = TextCodeProcessor(object : CodeListener {
            override fun onCodeDetected(eurobon: String) {
                Timber.d("Eurobon detected: $eurobon")
                if (!detected) {
                    detected = true
                    listener?.onCodeScanned(eurobon)
                }
            }
        }, overlay)

        if (!textRecognizer.isOperational) {
            Timber.w("Detector dependencies are not yet available.")

            val lowStorageFilter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
            // Passing a null receiver only fetches the current sticky broadcast, so a non-null
            // result means the device is currently flagged as low on storage.
            val hasLowStorage = activity.registerReceiver(null, lowStorageFilter) != null
            if (hasLowStorage) {
                Toast.makeText(activity, "low storage", Toast.LENGTH_LONG).show()
                Timber.w("low storage")
            }
        }

        val cropDetector = CropDetector(textRecognizer, .8F, .1F)
        cropDetector.setProcessor(processor)

        val builder = CameraSource.Builder(activity.applicationContext, cropDetector)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setRequestedPreviewSize(1280, 1024)
            .setRequestedFps(15.0f)

        // Continuous video focus is requested only when autoFocus is true, and the one caller
        // passes true.
        builder.setFocusMode(
            if (autoFocus) Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO else null
        )

        return builder.build()
    }
}
