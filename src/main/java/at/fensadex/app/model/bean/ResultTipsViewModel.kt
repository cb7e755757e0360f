/*
 * Binds up to five already-built result TipNumbers to observable slots by position, and unused
 * slots stay null.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel

class ResultTipsViewModel(resultValues: List<TipNumber>) : BaseViewModel() {

    val tipOne = ObservableField<TipNumber>()
    val tipTwo = ObservableField<TipNumber>()
    val tipThree = ObservableField<TipNumber>()
    val tipFour = ObservableField<TipNumber>()
    val tipFive = ObservableField<TipNumber>()

    private val tips = listOf(tipOne, tipTwo, tipThree, tipFour, tipFive)

    init {
        // Values are stored unchanged with no retagging, and a sixth value would exceed tips.
        for (i in resultValues.indices) {
            tips[i].set(resultValues[i])
        }
    }

}
