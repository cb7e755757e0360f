/*
 * Text row view model holding its text and Android text alignment in observable fields, both set
 * once at construction.
 */
package at.fensadex.app.ticketdetails

import android.view.View
import androidx.databinding.ObservableField
import at.fensadex.app.viewmodel.BaseViewModel

open class TextItem2(text: String, textAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START) : BaseViewModel() {
    val textObservable = ObservableField("")
    val alignmentObservable = ObservableField<Int>()

    init {
        alignmentObservable.set(textAlignment)
        textObservable.set(text)
    }
}
