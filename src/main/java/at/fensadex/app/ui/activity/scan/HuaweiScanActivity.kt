/*
 * Runs the HMS ML Kit on-device text analyzer over a live camera preview and logs each recognized
 * word that is 16 characters long after trimming. onCreate builds the analyzer first, because
 * startLensEngine hands it to the LensEngine. The engine renders into the surfaceView and is then
 * attached to the LensEnginePreview and GraphicOverlay in startPreview. The engine is rebuilt on
 * each resume, the preview is released on pause, and on destroy the engine is released and the
 * analyzer stopped. Without camera permission, one runtime request is made; its result either
 * starts the engine, sends the user to the app settings, or finishes the activity.
 */
package at.fensadex.app.ui.activity.scan

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import at.fensadex.app.R
import at.fensadex.app.util.scanner.GraphicOverlay
import at.fensadex.app.util.scanner.LensEnginePreview

import com.huawei.hms.mlsdk.common.LensEngine
import com.huawei.hms.mlsdk.common.MLAnalyzer
import com.huawei.hms.mlsdk.text.MLLocalTextSetting
import com.huawei.hms.mlsdk.text.MLText
import com.huawei.hms.mlsdk.text.MLTextAnalyzer

import java.io.IOException

import timber.log.Timber

class HuaweiScanActivity : AppCompatActivity() {

    /**
     * Created once in createTextAnalyzer and shared by every LensEngine built in startLensEngine;
     * it is stopped only in onDestroy.
     */
    private var analyzer: MLTextAnalyzer? = null

    private var preview: LensEnginePreview? = null
    private var overlay: GraphicOverlay? = null
    /**
     * Replaced on each startLensEngine call and set to null if startPreview fails, so other
     * methods reach it only through safe calls.
     */
    private var lensEngine: LensEngine? = null
    /**
     * Restored from, and written back to, the saved instance state under the key "lensType".
     */
    private var lensType = 0
    /**
     * Set on the first request, so the prompt is shown at most once per activity instance, even
     * though onResume calls requestCameraPermission every time the permission is missing.
     */
    private var permissionRequested = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_huawei_scan)

        // savedInstanceState is null on a fresh start, which leaves lensType at 0.
        if (savedInstanceState != null) {
            lensType = savedInstanceState.getInt("lensType")
        }

        preview = findViewById<View>(R.id.preview) as LensEnginePreview
        overlay = findViewById<View>(R.id.overlay) as GraphicOverlay


        Timber.d("Overlay: $overlay, Preview: $preview")
        // The analyzer has to exist before startLensEngine runs, because its LensEngine.Creator
        // receives it.
        createTextAnalyzer()

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startLensEngine()
        } else {
            requestCameraPermission()
        }
    }

    /**
     * Activates Camera and opens a preview
     * Bind the camera in lens engine with surfaceView, enable the automatic focus and analyze the results
     */
    private fun startLensEngine() {
        try {
            // onCreate and onResume both call this method, so the earlier engine is closed first;
            // otherwise a resume right after creation would leave the first engine open.
            lensEngine?.close()
            // The engine asks for a 1440 x 1080 display size, 15 frames per second and automatic
            // focus. It feeds frames to the analyzer, whose transactor receives the results.
            lensEngine = LensEngine.Creator(applicationContext, analyzer)
                .setLensType(0)
                .applyDisplayDimension(1440, 1080)
                .applyFps(15.0f)
                .enableAutomaticFocus(true)
                .create()

            val surfaceView = findViewById<View>(R.id.surfaceView) as SurfaceView

            Timber.d("surfaceView: $surfaceView")

            if (lensEngine != null) {
                lensEngine?.run(surfaceView.holder)
            }
        } catch (e: Exception) {
            Timber.e("=======================================================")
            e.printStackTrace()
            Timber.e("=======================================================")
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // The value is written under the same key that onCreate reads back.
        savedInstanceState.putInt("lensType", lensType)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // This runs on every resume, including the first one after onCreate; startPreview then
            // attaches the fresh engine to the preview view.
            startLensEngine()
            startPreview()
        } else {
            requestCameraPermission()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the preview is released here; the engine field is kept and replaced on the next
        // resume.
        preview?.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (lensEngine != null) {
            lensEngine?.release()
        }
        if (analyzer != null) {
            try {
                // stop can throw IOException, which is caught and logged.
                analyzer?.stop()
            } catch (e: IOException) {
                Timber.e("Stop failed: " + e.message)
            }
        }

    }

    /**
     * Starts the PreviewView and uses the lens engine and the graphic overlay
     */
    private fun startPreview() {
        val engine = lensEngine
        // Nothing is started when no engine exists.
        if (engine != null) {
            try {
                preview?.start(engine, overlay)
            } catch (e: IOException) {
                Timber.e("Failed to start lens engine.")
                e.printStackTrace()
                if (lensEngine != null) {
                    lensEngine?.release()
                }
                // Clearing the field after release means later startPreview calls skip this engine
                // until startLensEngine builds a new one.
                lensEngine = null
            }
        }
    }


    /**
     * Creates the MLTextAnalyzer and sets the transactor that receives the recognized text
     */
    private fun createTextAnalyzer() {
        val setting =
            MLLocalTextSetting.Factory().setOCRMode(1)
                .setLanguage("de").create()
        analyzer = MLTextAnalyzer.Factory(this).create()

        // The transactor is where recognition results arrive; see TextResultTransactor.
        analyzer?.setTransactor(TextResultTransactor())
    }

    class TextResultTransactor : MLAnalyzer.MLTransactor<MLText.Block> {
        override fun destroy() {
        }

        override fun transactResult(result: MLAnalyzer.Result<MLText.Block>) {
            // analyseList is a sparse array, so entries are walked by index with size, keyAt and
            // valueAt; the key itself is not used.
            val items = result.analyseList
            // Transactor logic of text detection
            for (i in 0 until items.size()) {
                items.keyAt(i)
                val block: MLText.Block? = items.valueAt(i)
                var lines: MutableList<MLText.TextLine>? =
                    block?.contents

                var words: MutableList<MLText.Word>?
                if (lines != null) {
                    for (line in lines) {
                        words = line.contents
                        if (words != null) {

                            // Only words whose text is 16 characters long after trimming are kept.
                            // A 16-letter word with surrounding spaces trims to 16 and is logged,
                            // while a 4-letter word is skipped.
                            val filteredWords =
                                words.filter {
                                    it.stringValue.trim().length == 16

                                }

                            for (word in filteredWords) {
                                Timber.d("Word: " + word.stringValue)
                            }

                        }

                    }

                }
            }

        }
    }

    private fun requestCameraPermission() {
        // Below API level M, the camera permission is granted at install time, so there is nothing
        // to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        if (permissionRequested) {
            return
        }

        permissionRequested = true

        val permissions =
            ArrayList<String>()

        // Only permissions not yet granted are asked for; if all of them are granted, no system
        // prompt is shown.
        for (permission in getRequiredPermissions()) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission)
            }
        }
        if (!permissions.isEmpty()) {
            // Request code 0 is the value that onRequestPermissionsResult checks for.
            requestPermissions(
                permissions.toTypedArray(),
                0
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode != 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }
        // Only the first result is read, which matches the single camera permission in
        // getRequiredPermissions.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Granting starts the engine here; the preview is attached by startPreview when
            // onResume runs after the system prompt closes.
            startLensEngine()
            return
        }
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // After a denial, a false rationale flag means the user chose not to be asked again,
            // so only the settings screen can still grant the permission. A true flag means a
            // plain denial, which ends the activity.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    permissions[0]
                )
            ) {
                showPermissionDialog()
            } else {
                Toast.makeText(this, "Failed Permissionrequest", Toast.LENGTH_SHORT).show()
                finish()
            }
            return
        }
    }

    private fun getRequiredPermissions(): List<String> {
        return listOf(Manifest.permission.CAMERA)
    }

    private fun showPermissionDialog() {
        val dialog =
            AlertDialog.Builder(this)
        dialog.setTitle("Permission Request")
        dialog.setPositiveButton(
            "OK"
        ) { dialog, which -> onSettingsClicked(dialog, which) }
        dialog.setNegativeButton(
            "Cancel"
        ) { dialog, which -> onCancelClicked(dialog, which) }
        dialog.setOnDismissListener { dialog -> onDialogDismissed(dialog) }
        // The dialog is not cancelable, so back or an outside tap cannot close it; the user must
        // choose OK or Cancel.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun onSettingsClicked(dialog: DialogInterface, which: Int) {
        // Opens the system app details page for this package through a "package:" URI. The
        // activity stays open, and when the user returns, onResume checks the permission again.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        val uri = Uri.fromParts("package", applicationContext.packageName, null)
        intent.setData(uri)
        startActivity(intent)
    }

    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        // Cancel closes the activity, since the camera preview cannot start without the
        // permission.
        finish()
    }

    private fun onDialogDismissed(dialog: DialogInterface) {}
}
