/*
 * Lotto system betslip that supplies its injected presenter and picker activity to
 * SystemTipSelectionActivity. It shows the Lotto Plus button once base creation is done.
 */
package at.fensadex.app.ui.activity.betslip

import android.os.Bundle
import at.fensadex.app.FensadexApp
import at.fensadex.app.betslip2.LottoSystemTipPresenter
import javax.inject.Inject

/**
 * Lotto system betslip; tip rows open LottoSystemJalnoTorActitvity.
 */
class LottoSystemBetslipActivity : SystemTipSelectionActivity() {

    @Inject
    override lateinit var presenter: LottoSystemTipPresenter

    override val itemClass: Class<*>?
        get() = LottoSystemJalnoTorActitvity::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so the lateinit presenter is set when the base uses
        // it.
        FensadexApp.component.inject(this)
        super.onCreate(savedInstanceState)
        showLottoPlusButton()
    }
}
