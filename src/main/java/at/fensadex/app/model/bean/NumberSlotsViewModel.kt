/*
 * Holds six nullable ObservableField slots for TipNumber values. They can be read from outside but
 * reassigned only inside this class, which has a protected constructor and no other members.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel

class NumberSlotsViewModel protected constructor() : BaseViewModel() {

    var firstSlot: ObservableField<TipNumber>? = null
        private set
    var secondSlot: ObservableField<TipNumber>? = null
        private set
    var thirdSlot: ObservableField<TipNumber>? = null
        private set
    var fourthSlot: ObservableField<TipNumber>? = null
        private set
    var fifthSlot: ObservableField<TipNumber>? = null
        private set
    var sixthSlot: ObservableField<TipNumber>? = null
        private set
}
