/*
 * Extends PickerView with calls tied to one Tip type, so showTip accepts only T.
 */
package at.fensadex.app.views

import com.peldelio.lotterysupportlibrary.common.Tip

interface TypedPickerView<T : Tip> : PickerView {
    fun setPickerEnabled(enabled: Boolean)

    fun setSubmitVisible(isPassive: Boolean)

    fun showTip(tip: T)
}
