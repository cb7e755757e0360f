/*
 * Darkens the whole overlay and cuts a transparent, centered window whose size is a fraction of
 * the overlay's width and height.
 */
package at.fensadex.app.util.scanner

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

class ScanOverlayMask(
    private val overlay:  GraphicOverlay,
    private var widthPercentage: Float,
    private var heightPercentage: Float
) : GraphicOverlay.Graphic(overlay) {

    private var clearPaint: Paint
    private val backgroundColor: Int

    init {
        clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // CLEAR mode wipes the drawn rectangle to transparent instead of painting over it, so the
        // color set next has no visible effect.
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        clearPaint.color = Color.parseColor("#FFFFFFFF")

        backgroundColor = Color.parseColor("#B3000000")
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = backgroundColor
        }

        update()
    }

    override fun draw(canvas: Canvas) {
        // The background fill comes first so that the clear rectangle drawn after it has something
        // to cut through.
        canvas.drawColor(backgroundColor)

        val width = overlay.width
        val height = overlay.height

        // For a 1000x2000 overlay with 0.8 and 0.1 this gives left 100, right 900, top 900 and
        // bottom 1100.
        val left = ((width - width * widthPercentage) / 2)
        val right = ((width - width * widthPercentage) / 2 + width * widthPercentage)
        val top = ((height - height * heightPercentage) / 2)
        val bottom = ((height - height * heightPercentage) / 2 + height * heightPercentage)

        // draw centered rectangle with width and height percentage of the overlay dimensions
        when {
            (width != overlay.width && height != overlay.height) -> {
                canvas.drawRect(translateX(left),
                                translateY(top),
                                translateX(right),
                                translateY(bottom),
                                clearPaint)
            }
            else -> {
                canvas.drawRect(left, top, right, bottom, clearPaint)
            }
        }
    }
}
