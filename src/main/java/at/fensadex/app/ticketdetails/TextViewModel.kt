/*
 * Holds a fixed text and text colour for binding; both are set once, during construction.
 */
package at.fensadex.app.ticketdetails

import androidx.databinding.ObservableField
import at.fensadex.app.viewmodel.BaseViewModel

class TextViewModel(text: String, textColor: Int) : BaseViewModel() {

    val text: ObservableField<String> = ObservableField("")
    /**
     * Starts with no value, unlike text, but init fills it before construction ends.
     */
    val textColor: ObservableField<Int> = ObservableField()

    init {
        this.text.set(text)
        this.textColor.set(textColor)
    }
}
