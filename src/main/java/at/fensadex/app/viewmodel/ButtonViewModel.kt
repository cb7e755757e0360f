/*
 * Holds bindable state for a button whose background drawable, image and text colour switch
 * between an enabled set and a disabled set of resource ids passed in at construction. The enabled
 * flag is set in init and through setEnabled, and each change reruns updateDrawables so that the
 * three visuals follow it. Clicks reach the RefreshListener only while the button is enabled.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.listener.RefreshListener

open class ButtonViewModel(
        enabledButton: Boolean,
        private val drawableEnabled: Int,
        private val drawableDisabled:Int,
        private val imgIdEnabled: Int,
        private val imgIdDisabled:Int,
        textMainId: Int,
        private val txtColorIdEnabled: Int,
        private val txtColorIdDisabled: Int
) : BaseViewModel(null) {
    val enabled = ObservableBoolean()
    val drawable = ObservableInt()
    val image = ObservableInt()
    val text = ObservableInt()
    val textColor = ObservableInt()
    val elevation = ObservableFloat(5.0f)
    val emptyText = ObservableInt(R.string.emptyString)
    val visible = ObservableBoolean(true)
    private var listener: RefreshListener? = null

    init {
        FensadexApp.component.inject(this)
        enabled.set(enabledButton)
        text.set(textMainId)
        updateDrawables()
    }

    /**
     * Takes the enabled or the disabled ids for drawable, image and textColor together, so the
     * three never mix sets; after setEnabled(false), for example, all three take the disabled ids.
     */
    private fun updateDrawables() {
        if (enabled.get() == true) {
            drawable.set(drawableEnabled)
            image.set(imgIdEnabled)
            textColor.set(txtColorIdEnabled)
        } else {
            drawable.set(drawableDisabled)
            image.set(imgIdDisabled)
            textColor.set(txtColorIdDisabled)
        }
    }

    fun setElevation(elevation: Float) {
        this.elevation.set(elevation)
    }

    fun setListener(listener: RefreshListener) {
        this.listener = listener
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled.set(enabled)
        updateDrawables()
    }

    /**
     * A click while the button is disabled, or before setListener has been called, does nothing.
     */
    fun onClick() {
        if (enabled.get() == true) {
            listener?.onRefresh()
        }
    }
}
