/*
 * Lotto system picker that gives BaseSystemJalnoTorActivity its injected presenter and a
 * six-column number grid. It injects before super.onCreate so the presenter exists when the base
 * reads intent extras into it.
 */
package at.fensadex.app.ui.activity.betslip

import android.os.Bundle
import at.fensadex.app.FensadexApp
import app.jalnotor.lotto.LottoJalnoTorPresenter
import javax.inject.Inject

class LottoSystemJalnoTorActitvity : BaseSystemJalnoTorActivity() {

    @Inject
    override lateinit var presenter: LottoJalnoTorPresenter

    override val spanCount: Int
        get() = 6

    override fun onCreate(savedInstanceState: Bundle?) {
        FensadexApp.component.inject(this)

        super.onCreate(savedInstanceState)
    }

}
