/*
 * Base picker screen for system tips. It reads a JSON-encoded System from the launching intent and
 * hands it to the presenter. The title is built from the system's two section counts. The
 * presenter is attached in onStart and detached in onStop, so it reaches this view only while the
 * activity is started.
 */
package at.fensadex.app.ui.activity.betslip

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import at.fensadex.app.R
import at.fensadex.app.betslip2.SystemTipPresenter
import at.fensadex.app.util.AppUtils
import at.fensadex.app.views.PickerScreen
import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.common.SystemTip

abstract class BaseSystemJalnoTorActivity : BaseJalnoTorActivity<SystemTip, PickerScreen>(), PickerScreen {

    abstract override val presenter: SystemTipPresenter
        get

    /**
     * Example: a system with counts 6 and 2 passes "6-2" into the title format string.
     */
    override fun getTitleText(): String =
        String.format(
                getString(R.string.tip_picker_txt_system_nav_bar_title),
                presenter.getSystem().firstSectionsNumbersCount.toString() + "-" + presenter.getSystem().secondSectionsNumbersCount
        )

    override fun readIntentExtras() {
        val extras = intent.extras

        // The extras!! throws if the activity was started without extras, and system!! below fails
        // if no System comes back.
        val system = AppUtils.parseJson(System::class.java, extras!!.getString("system"))


        // The system is set before the base class runs its own extra handling.
        presenter.setSystem(system!!)

        super.readIntentExtras()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lookups use !!, so the layout must contain these ids or creation throws.
        findViewById<ImageView>(R.id.pre_ishow_liste)!!.visibility = View.GONE
        findViewById<ImageView>(R.id.prev_ishow)!!.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()

        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()

        presenter.detachView(this)
    }

}
