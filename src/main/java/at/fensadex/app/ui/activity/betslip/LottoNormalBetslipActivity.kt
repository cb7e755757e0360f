/*
 * Lotto normal-tip betslip that plugs the injected presenter, the LottoNormalTip class and
 * LottoNormalJalnoTorActivity into NormalTipSelectionActivity. It also shows the Lotto Plus
 * button.
 */
package at.fensadex.app.ui.activity.betslip

import android.os.Bundle
import at.fensadex.app.FensadexApp
import at.fensadex.app.betslip2.LottoNormalPresenter
import at.fensadex.app.views.BetslipScreen
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import javax.inject.Inject

class LottoNormalBetslipActivity : NormalTipSelectionActivity<LottoNormalTip>(), BetslipScreen<LottoNormalTip> {

    @Inject
    override lateinit var presenter: LottoNormalPresenter

    override val tipClass: Class<LottoNormalTip>
        get() = LottoNormalTip::class.java

    override val itemClass: Class<*>?
        get() = LottoNormalJalnoTorActivity::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        FensadexApp.component.inject(this)
        super.onCreate(savedInstanceState)
        // The button is shown only after the base class has finished its onCreate.
        showLottoPlusButton()
    }
}
