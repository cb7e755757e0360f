/*
 * Holds a text resource id in an observable field for data binding.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField

class SectionHeaderItem(
    textResId: Int,
) : BaseViewModel() {

    val textId = ObservableField<Int>()

    init {
        textId.set(textResId)
    }
}
