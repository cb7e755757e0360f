/*
 * Holds a bindable list of child view models and a busy flag. Disposing the composite disposes
 * whichever children are in the list at that moment.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

abstract class CompositeViewModel : BaseViewModel() {

    val children: ObservableField<List<BaseViewModel>> = ObservableField(emptyList())
    val busy = ObservableBoolean(false)

    override fun dispose() {
        super.dispose()
        children.get()?.forEach { it.dispose() }
    }
}
