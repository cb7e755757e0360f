/*
 * Configures the generic NormalTipSelectionActivity for Euromillionen normal tips. It supplies an
 * injected presenter, the tip class and the activity that tip rows open, and hides the toolbar
 * switcher once creation has finished.
 */
package at.fensadex.app.ui.activity.betslip

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.betslip2.EuromillionBetslipPresenter
import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import javax.inject.Inject

/**
 * Normal-tip betslip for Euromillionen; tip rows open EuroNormalJalnoTorActivity.
 */
class EuroNormalBetslipActivity : NormalTipSelectionActivity<EuroNormalTip>() {

    @Inject
    override lateinit var presenter: EuromillionBetslipPresenter

    override val tipClass: Class<EuroNormalTip>
        get() = EuroNormalTip::class.java

    override val itemClass: Class<*>?
        get() = EuroNormalJalnoTorActivity::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, because reading the lateinit presenter before it
        // is assigned throws.
        FensadexApp.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // This runs in onPostCreate, after the base onCreate has set up the views holding the
        // switcher; !! throws if the id is absent.
        findViewById<LinearLayout>(R.id.toolbarSwitcherLayout)!!.visibility = View.GONE
    }

}
