/*
 * Lotto overview of system rules. It supplies the base activity with a rule presenter, the header
 * text and LottoSystemBetslipActivity as the screen to open next. Injection and screen tracking
 * happen before the base onCreate.
 */
package at.fensadex.app.ui.activity.betslip

import android.os.Bundle
import at.fensadex.app.FensadexApp
import at.fensadex.app.analytics.Screen.LottoSystemScreen
import at.fensadex.app.betslip2.LottoSystemRuleLoader
import javax.inject.Inject

class LottoSystemTipOverviewActivity : SystemTipOverviewActivity() {

    @Inject
    override lateinit var presenter: LottoSystemRuleLoader

    override val targetActivity: Class<*>
        get() = LottoSystemBetslipActivity::class.java

    override val headerText: String
        get() = "LOTTO"


    override fun onCreate(savedInstanceState: Bundle?) {
        FensadexApp.component.inject(this)
        trackingModel.trackScreen(LottoSystemScreen())
        super.onCreate(savedInstanceState)
    }
}
