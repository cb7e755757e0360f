/*
 * Base view model with one bindable integer counter, which stays null until something sets it.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField

open class IntegerStateViewModel : BaseViewModel() {

    val counter = ObservableField<Int>()
}
