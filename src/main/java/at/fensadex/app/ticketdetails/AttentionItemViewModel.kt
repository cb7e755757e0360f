/*
 * Base for attention rows: sets the icon and text once from resource IDs after dependency
 * injection, and lets subclasses handle taps through onSelected.
 */
package at.fensadex.app.ticketdetails

import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.viewmodel.BaseViewModel
import javax.inject.Inject

abstract class AttentionItemViewModel(textResId: Int, iconResId: Int) : BaseViewModel() {

    @Inject
    lateinit var resourceModel: StringResolver

    val text: ObservableField<String> = ObservableField("")
    val icon: ObservableField<Int> = ObservableField(0)

    init {
        // Must run first, because resourceModel is lateinit and is read two lines below.
        FensadexApp.component.inject(this)
        icon.set(iconResId)
        text.set(resourceModel.getString(textResId))
    }

    open fun onSelected() {

    }
}
