/*
 * Lotto normal-tip picker. It inflates the Lotto summary view above a six-column number grid and
 * copies the tip's numbers into its slots by position. Unlike the Euromillionen picker, it has no
 * star row to fill.
 */
package at.fensadex.app.ui.activity.betslip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.LottoNormalScreen
import at.fensadex.app.betslip2.LottoNormalTipPresenter
import at.fensadex.app.ui.widget.betslip.TipNumberView
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import javax.inject.Inject

class LottoNormalJalnoTorActivity : NormalJalnoTorActivity<LottoNormalTip>() {

    @Inject
    override lateinit var presenter: LottoNormalTipPresenter

    override val spanCount: Int
        get() = 6

    override fun createTopView(parent: ViewGroup): View {
        val tipRepresentationView = LayoutInflater.from(this)
            .inflate(R.layout.view_lotto_tip_representation, parent, false)
        return tipRepresentationView
    }

    override fun showTip(tip: LottoNormalTip) {
        val tips = findViewById<LinearLayout>(R.id.tipNumbersLayout)!!
        // Example: with six slots and four chosen numbers, slots 0 to 3 show values and slots 4
        // and 5 are set to null, so removed numbers vanish from the summary.
        for (i in 0..tips.childCount - 1) {
            val tipNumberView = tips.getChildAt(i) as TipNumberView
            val tipNumbers = tip.tips
            if (tipNumbers.size > i) {
                tipNumberView.value = tipNumbers[i]
            } else {
                tipNumberView.value = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        FensadexApp.component.inject(this)
        // The screen is tracked after injection and before the base onCreate builds the views.
        trackingModel.trackScreen(LottoNormalScreen())
        super.onCreate(savedInstanceState)
    }


}
