/*
 * Sorts result numbers by type into eighteen observable regular slots and one special number, all
 * in the constructor. Values of type 0 fill the slots from numberSlot1 onward in list order. The
 * first value of type 1 becomes the special number, and values of any other type are dropped.
 * Slots left unfilled stay null.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel

class WinningNumbersViewModel(resultValues: List<TipNumber>) : BaseViewModel() {

    val numberSlot1 = ObservableField<TipNumber?>()
    val numberSlot2 = ObservableField<TipNumber?>()
    val numberSlot3 = ObservableField<TipNumber?>()
    val numberSlot4 = ObservableField<TipNumber?>()
    val numberSlot5 = ObservableField<TipNumber?>()
    val numberSlot6 = ObservableField<TipNumber?>()
    val numberSlot7 = ObservableField<TipNumber?>()
    val numberSlot8 = ObservableField<TipNumber?>()
    val numberSlot9 = ObservableField<TipNumber?>()
    val numberSlot10 = ObservableField<TipNumber?>()
    val numberSlot11 = ObservableField<TipNumber?>()
    val numberSlot12 = ObservableField<TipNumber?>()
    val numberSlot13 = ObservableField<TipNumber?>()
    val numberSlot14 = ObservableField<TipNumber?>()
    val numberSlot15 = ObservableField<TipNumber?>()
    val numberSlot16 = ObservableField<TipNumber?>()
    val numberSlot17 = ObservableField<TipNumber?>()
    val numberSlot18 = ObservableField<TipNumber?>()

    /**
     * Index i maps to numberSlot(i+1), so the order of this list decides which slot each regular
     * value lands in.
     */
    private val regularSlots = listOf<ObservableField<TipNumber?>>(
        numberSlot1,
        numberSlot2,
        numberSlot3,
        numberSlot4,
        numberSlot5,
        numberSlot6,
        numberSlot7,
        numberSlot8,
        numberSlot9,
        numberSlot10,
        numberSlot11,
        numberSlot12,
        numberSlot13,
        numberSlot14,
        numberSlot15,
        numberSlot16,
        numberSlot17,
        numberSlot18
    )

    private val specialNumber = ObservableField<TipNumber?>()

//region Init
    init {
        // Only the first value of type 1 is kept; if there is none, the field stays null.
        specialNumber.set(resultValues.filter { resultValue -> resultValue.type == 1 }.firstOrNull())

        resultValues.filter { resultValue -> resultValue.type == 0 }.let { regularResultValues: List<TipNumber> ->

            for (i: Int in 0 until regularResultValues.size) {
                // With 6 regular values, slots 1 to 6 are filled and slots 7 to 18 stay null. More
                // than 18 makes regularSlots[i] throw IndexOutOfBoundsException.
                regularSlots[i].set(regularResultValues[i])
            }
        }
    }
//endregion Init
}
