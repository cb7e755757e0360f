/*
 * Euromillionen system picker that gives BaseSystemJalnoTorActivity its injected presenter and a
 * five-column grid. It injects before super.onCreate so the lateinit presenter is set when the
 * base uses it.
 */
package at.fensadex.app.ui.activity.betslip

import android.os.Bundle
import at.fensadex.app.FensadexApp
import at.fensadex.app.betslip2.EuroMillionsJalnoTorPresenter
import javax.inject.Inject

class EuroSystemJalnoTorActivity : BaseSystemJalnoTorActivity() {

    @Inject
    override lateinit var presenter: EuroMillionsJalnoTorPresenter

    override val spanCount: Int
        get() = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        FensadexApp.component.inject(this)
        super.onCreate(savedInstanceState)
    }

}
