/*
 * Builds the display state for one row in a results list. It sets the row number, both team names
 * on two lines and the given result strings, and derives the row colors from the sequence, all
 * once in the constructor.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.R
import at.fensadex.app.entity.app.GbFixture
import at.fensadex.app.viewmodel.BaseViewModel

class ResultFixtureViewModel(
    sequence: Int,
    fixture: GbFixture,
    result: String,
    resultShort: String
) : BaseViewModel() {

    val sequenceText = ObservableField("")
    val teamsText = ObservableField("")
    val resultText = ObservableField("")
    val resultShortText = ObservableField("")

    val backgroundColor = ObservableField(0)

    val rowBackground = ObservableField(0)

    init {
        sequenceText.set("$sequence")
        teamsText.set("${fixture.home}:\n${fixture.guest}")
        resultText.set(result)
        resultShortText.set(resultShort)
        // This uses the same banding as the fixture rows: sequences up to 5 use primary_dark, and
        // even rows are shaded lightGray.
        backgroundColor.set(if (sequence <= 5) R.color.primary_dark else R.color.primary)
        rowBackground.set(if (sequence % 2 == 0) R.color.lightGray else 0)
    }
}
