/*
 * Turns text blocks from the vision detector into 16-digit codes and passes the first valid one in
 * each block to a listener.
 */
package at.fensadex.app.util.scanner

import at.fensadex.app.validation.EurobonCodeValidator
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.text.TextBlock

class TextCodeProcessor(
    private var listener: CodeListener?,
    graphicOverlay: GraphicOverlay
) : Detector.Processor<TextBlock> {

    private fun extractCardNumbers(text: String) : List<String> {
        // For "1234 5678\n9012 3456 7890 1234" the second line becomes 16 digits and is kept,
        // while the first has only 8 and drops out.
        return text.split("\n")
            .dropLastWhile { it.isEmpty() }
            .map { it.replace(" ", "") }
            .map { it.replace("\\D+".toRegex(), "") }
            .filter { it.length == 16 }
    }

    override fun receiveDetections(detections: Detector.Detections<TextBlock>) {
        val array = detections.detectedItems
        for (i in 0 until array.size()) {
            val text = array.valueAt(i).value

            extractCardNumbers(text)
                .firstOrNull { code -> EurobonCodeValidator.isValidCode(code) }?.let { code ->
                    listener?.onCodeDetected(code)
                }
        }
    }

    /**
     * After release the listener is null, so later detections are dropped.
     */
    override fun release() {
        listener = null
    }
}
