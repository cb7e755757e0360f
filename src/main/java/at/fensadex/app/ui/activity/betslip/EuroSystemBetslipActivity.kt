/*
 * Configures SystemTipSelectionActivity for Euromillionen system tips. It supplies an injected
 * presenter and the picker activity that tip rows open, and hides the toolbar switcher after
 * creation.
 */
package at.fensadex.app.ui.activity.betslip

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.betslip2.EuroMillionsSystemPresenter
import javax.inject.Inject

/**
 * System-tip betslip for Euromillionen; tip rows open EuroSystemJalnoTorActivity.
 */
class EuroSystemBetslipActivity : SystemTipSelectionActivity() {

    @Inject
    override lateinit var presenter: EuroMillionsSystemPresenter

    override val itemClass: Class<*>?
        get() = EuroSystemJalnoTorActivity::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter must be injected before super.onCreate can use it.
        FensadexApp.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // !! throws if the layout has no toolbarSwitcherLayout.
        findViewById<LinearLayout>(R.id.toolbarSwitcherLayout)!!.visibility = View.GONE
    }
}
