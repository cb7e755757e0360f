/*
 * Euromillionen overview of system rules. It gives the base activity its rule presenter, the
 * header text and EuroSystemBetslipActivity as the screen to open next. A screen view is recorded
 * before the base onCreate runs.
 */
package at.fensadex.app.ui.activity.betslip

import android.os.Bundle
import at.fensadex.app.FensadexApp
import at.fensadex.app.analytics.Screen.EuromillionenSystemScreen
import at.fensadex.app.betslip2.EuroMillionsGameRulePresenter
import javax.inject.Inject

class EuroSystemTipOverviewActivity : SystemTipOverviewActivity() {

    @Inject
    override lateinit var presenter: EuroMillionsGameRulePresenter

    override val targetActivity: Class<*>
        get() = EuroSystemBetslipActivity::class.java

    override val headerText: String
        get() = "EUROMILLIONS"

    override fun onCreate(savedInstanceState: Bundle?) {
        FensadexApp.component.inject(this)
        trackingModel.trackScreen(EuromillionenSystemScreen())
        super.onCreate(savedInstanceState)
    }

}
