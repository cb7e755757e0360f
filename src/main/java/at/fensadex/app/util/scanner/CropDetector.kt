/*
 * Wraps a text detector and hands it only a central crop of each camera frame, re-encoded as a
 * bitmap, so text outside that area is never recognized. Its operational state comes from the
 * wrapped detector.
 */
package at.fensadex.app.util.scanner

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.SparseArray
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextBlock
import java.io.ByteArrayOutputStream
import timber.log.Timber

class CropDetector(
    private val delegate: Detector<TextBlock>,
    private val widthRatio: Float,
    private val heightRatio: Float
) : Detector<TextBlock>() {

    override fun detect(frame: Frame): SparseArray<TextBlock> {
        val width = frame.metadata.width
        val height = frame.metadata.height

        // With a 1280x1024 frame and ratios 0.8 and 0.1 this gives x1 576, x2 704, y2 102.4 and y1
        // 921.6, so the crop becomes Rect(576, 102, 704, 921).
        val x1 = (width - (width * heightRatio)) / 2
        val x2 = (width - (width * heightRatio)) / 2 + (width * heightRatio)
        val y1 = (height - (height * widthRatio)) / 2 + (height * widthRatio)
        val y2 = (height - (height * widthRatio)) / 2

        Timber.d("$width:$height")
        Timber.d("$x1:$x2-$y2:$y1")

        // The grayscale buffer is treated as NV21 so that YuvImage can JPEG-encode just the crop
        // rectangle at quality 100 before it is decoded back to a bitmap.
        val yuv = YuvImage(frame.grayscaleImageData.array(), ImageFormat.NV21, width, height, null)
        val baos = ByteArrayOutputStream()

        yuv.compressToJpeg(Rect(x1.toInt(), y2.toInt(), x2.toInt(), y1.toInt()), 100, baos)

        val imageBytes = baos.toByteArray()

        val croppedBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

        val newFrame = Frame.Builder()
            .setBitmap(croppedBitmap)
            .setRotation(frame.metadata.rotation)
            .build()

        return delegate.detect(newFrame)
    }

    override fun isOperational(): Boolean {
        return delegate.isOperational;
    }
}
