/*
 * Runs text scanning with the Huawei ML Kit lens engine and reports a 16-digit word found inside a
 * fixed region. createView inflates the layout, adds the mask and builds the text analyzer, so it
 * must run before start. Each start then builds a fresh lens engine from that analyzer and starts
 * the preview. The transactor checks every recognized word and hands matches to a callback that
 * forwards a code only while the detected flag is false, and setDetected(false) re-arms it.
 */
package at.fensadex.app.util.scanner

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import at.fensadex.app.R
import at.fensadex.app.ui.activity.scan.BaseScanActivity
import com.huawei.hms.mlsdk.common.LensEngine
import com.huawei.hms.mlsdk.common.MLAnalyzer
import com.huawei.hms.mlsdk.text.MLText
import com.huawei.hms.mlsdk.text.MLTextAnalyzer
import java.io.IOException
import java.util.regex.Pattern
import timber.log.Timber

class HmsScanner(private val activity: BaseScanActivity) : ScanHost {

    private lateinit var overlay: GraphicOverlay
    private var preview: LensEnginePreview? = null

    private var lensEngine: LensEngine? = null
    private var textAnalyzer: MLTextAnalyzer? = null
    private var listener: ScanHost.ScanListener? = null
    private var detected = false

    override fun setDetected(value: Boolean) {
        detected = value
    }

    override fun createView(container: ViewGroup, intent: Intent, bundle: Bundle?) {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.view_scanner_hms_textual, null)

        preview = view.findViewById(R.id.preview)
        overlay = view.findViewById<GraphicOverlay>(R.id.overlay)!!
        overlay.addGraphic(ScanOverlayMask(overlay, .8F, .1F))

        container.addView(view)
        createTextAnalyzer()
    }

    fun setListener(listener: ScanHost.ScanListener) {
        this.listener = listener;
    }

    override fun start() {
        createLensEngine()
        startLensEngine()
    }

    override fun stop() {
        // Only logs; releasing happens in pause through the preview.
        Timber.d("stopScanning")
    }

    override fun pause() {
        preview?.release()
    }

    private class CodeTransactor(
        val detectionAction: (String) -> Unit
    ) : MLAnalyzer.MLTransactor<MLText.Block> {

        private val codePattern = Pattern.compile("[0-9]{16}")

        /**
         * Built from the same 1280 and 1024 numbers given to applyDisplayDimension: left 102, top
         * 576, right 921 and bottom 704, a band 819 wide and 128 high.
         */
        private val scanRegion = Rect(
            ((1024 - (0.8f * 1024)) / 2).toInt(),
            ((1280 - (0.1f * 1280)) / 2).toInt(),
            ((1024 - (0.8f * 1024)) / 2 + (0.8f * 1024)).toInt(),
            ((1280 - (0.1f * 1280)) / 2 + (0.1f * 1280)).toInt()
        )

        override fun destroy() {}

        override fun transactResult(results: MLAnalyzer.Result<MLText.Block>) {
            val items = results.analyseList

            for (i in 0 until items.size()) {
                val key = items.keyAt(i);
                val value = items.valueAt(i);

                // Blocks hold lines and lines hold words, and any null level is skipped.
                value?.contents?.let { lines ->
                    lines.forEach { line ->
                        line.contents?.let { words ->
                            words.asSequence()
                                .map { it as MLText.Word }
                                .filter { codePattern.matcher(it.stringValue.trim()).matches() }
                                .toList()
                                .filter { scanRegion.contains(
                                    it.border)
                                }
                                .forEach {
                                    Timber.d("Code detected: ${it.stringValue}")
                                    detectionAction(it.stringValue)
                                }
                        }
                    }
                }
            }
        }
    }

    private fun createLensEngine() {
        // Back lens with automatic focus at 15 fps. textAnalyzer must already exist, so createView
        // has to run first.
        lensEngine = LensEngine.Creator(activity.applicationContext, textAnalyzer)
            .setLensType(LensEngine.BACK_LENS)
            .applyDisplayDimension(1280, 1024)
            .applyFps(15.0f)
            .enableAutomaticFocus(true)
            .create()
    }

    private fun createTextAnalyzer() {
        val analyzer = MLTextAnalyzer.Factory(activity).create()
        val code = CodeTransactor { code ->
            if (!detected) {
                detected = true
                listener?.onCodeScanned(code)
            }
        }
        analyzer.setTransactor(code)
        textAnalyzer = analyzer
    }

    private fun startLensEngine() {
        lensEngine?.let {
            try {
                preview?.start(it, overlay)
            } catch (e: IOException) {
                Timber.e("Failed to start lens engine.")
                e.printStackTrace()
                lensEngine?.release()
                lensEngine = null
            }
        }
    }
}
