/*
 * Picker screen for a Euromillionen normal tip. It inflates a summary view above a five-column
 * number grid. showTip copies the tip's numbers and stars into that view's slots by position and
 * clears any slot past the end of each list.
 */
package at.fensadex.app.ui.activity.betslip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.EuromillionenNormalScreen
import at.fensadex.app.betslip2.EuromillionJalnoTorPresenter
import at.fensadex.app.ui.widget.betslip.TipNumberView
import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import javax.inject.Inject

class EuroNormalJalnoTorActivity : NormalJalnoTorActivity<EuroNormalTip>() {

    @Inject
    override lateinit var presenter: EuromillionJalnoTorPresenter

    override val spanCount: Int
        get() = 5

    override fun createTopView(parent: ViewGroup): View {
        // The view is inflated with attachToRoot false, so the caller decides where it is added.
        val tipRepresentationView = LayoutInflater.from(this)
            .inflate(R.layout.view_euml_tip_representation, parent, false)
        return tipRepresentationView
    }

    override fun showTip(tip: EuroNormalTip) {
        val tips = findViewById<LinearLayout>(R.id.tipNumbersLayout)!!
        // Example: with five slots and a tip holding three numbers, slots 0 to 2 get values and
        // slots 3 and 4 are set to null. Numbers beyond the slot count are not shown.
        for (i in 0..tips.childCount - 1) {
            // The cast throws if the layout holds any child that is not a TipNumberView.
            val tipNumberView = tips.getChildAt(i) as TipNumberView
            val tipNumbers = tip.tips
            if (tipNumbers.size > i) {
                tipNumberView.value = tipNumbers[i]
            } else {
                tipNumberView.value = null
            }
        }

        val stars = findViewById<LinearLayout>(R.id.tipStarsLayout)!!
        // Star slots are filled by the same positional rule, independently of the numbers.
        for (i in 0..stars.childCount - 1) {
            val startNumberView = stars.getChildAt(i) as TipNumberView
            val tipStars = tip.stars
            if (tipStars.size > i) {
                startNumberView.value = tipStars[i]
            } else {
                startNumberView.value = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        FensadexApp.component.inject(this)
        // The screen is tracked and members are injected before the base onCreate runs.
        trackingModel.trackScreen(EuromillionenNormalScreen())

        super.onCreate(savedInstanceState)
    }

}
