/*
 * The init block inflates the layout into this view, keeps the image and makes a tap anywhere on
 * the overlay close it. Whoever shows the overlay sets its visibility and then calls updateState.
 * close hides the overlay and stops the pulse the same way, and only after that tells the
 * listener.
 */
package at.fensadex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import at.fensadex.app.R

/**
 * Overlay shown while the fingerprint sensor listens: the sensor image pulses until the overlay is
 * closed. A tap closes it and tells the close listener.
 */
class FingerprintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    private val image: ImageView
    private var closeListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_fingerprint, this, true)
        image = findViewById(R.id.image)!!
        setOnClickListener { close() }
    }

    fun setOnFingerprintScannerCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    /**
     * Brings the image in line with the visibility: pulsing while the overlay shows, still otherwise.
     */
    fun updateState() {
        // Cleared first, so a hidden overlay stops pulsing and a shown one restarts from full
        // opacity.
        image.clearAnimation()
        if (visibility == View.VISIBLE) {
            // Fades to 30% opacity in PULSE_MILLIS and back again, endlessly, so one full pulse
            // takes 1400 ms.
            image.startAnimation(AlphaAnimation(1f, 0.3f).apply {
                duration = PULSE_MILLIS
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            })
        }
    }

    private fun close() {
        visibility = View.GONE
        updateState()
        closeListener?.invoke()
    }

    private companion object {
        const val PULSE_MILLIS = 700L
    }
}
