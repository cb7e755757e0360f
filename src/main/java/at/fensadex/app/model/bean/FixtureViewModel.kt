/*
 * Turns one GbFixture and its position in the list into display strings and color resource ids for
 * data binding. Every field is set once, in the constructor, and nothing here updates it later.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.R
import at.fensadex.app.entity.app.GbFixture
import at.fensadex.app.viewmodel.BaseViewModel

class FixtureViewModel(sequence: Int, fixture: GbFixture) : BaseViewModel() {

    val sequenceText = ObservableField("")
    val teamsText = ObservableField("")
    val homeTendency = ObservableField("")
    val guestTendency = ObservableField("")
    val tieTendency = ObservableField("")

    val backgroundColor = ObservableField(0)

    val rowBackground = ObservableField(0)

    init {

        sequenceText.set("$sequence")
        teamsText.set("${fixture.home}:\n${fixture.guest}")
        val tendency = fixture.tendency
        homeTendency.set("${tendency.home}")
        guestTendency.set("${tendency.guest}")
        tieTendency.set("${tendency.tie}")
        // Rows 1 to 5 get primary_dark and later rows get primary; for example, sequence 5 is dark
        // and sequence 6 is not.
        backgroundColor.set(if (sequence <= 5) R.color.primary_dark else R.color.primary)
        // Even rows are shaded lightGray, and odd rows get 0, which is not a valid resource id.
        rowBackground.set(if (sequence % 2 == 0) R.color.lightGray else 0)

    }

}
