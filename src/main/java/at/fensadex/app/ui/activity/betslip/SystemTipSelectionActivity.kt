/*
 * Shows the tips of a system betslip. The system arrives as JSON in the "system" extra and is
 * stored on the presenter. Tapping a tip, checked or not, opens the itemClass activity with the
 * system JSON and betslipId, while a change removes the tip through the presenter.
 */
package at.fensadex.app.ui.activity.betslip

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import at.fensadex.app.R.id as ViewIds
import at.fensadex.app.betslip.adapter.BetslipTipAdapter
import at.fensadex.app.betslip2.SystemBetslipPresenter
import at.fensadex.app.listener.TipListener
import at.fensadex.app.util.AppUtils
import at.fensadex.app.views.TypedBetslipScreen

import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.common.SystemTip

abstract class SystemTipSelectionActivity: BaseBetslipActivity<SystemTip, TypedBetslipScreen<SystemTip>>(), TypedBetslipScreen<SystemTip> {
	abstract override val presenter: SystemBetslipPresenter

	/**
	 * Pins the tip class to SystemTip, matching the generic argument given to the base class.
	 */
	override val tipClass: Class<SystemTip> = SystemTip::class.java

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		findViewById<LinearLayout>(ViewIds.previous_tip)!!.visibility = View.GONE

		loadSystemFromIntent()
	}

	override fun clearTips() {
		super.clearTips()
	}

	fun loadSystemFromIntent() {
		// A missing extras bundle throws on the !!. A missing "system" key or a null parse result
		// leaves presenter.system unchanged.
		intent.extras!!.getString("system", null)?.let {
			AppUtils.parseJson(System::class.java, it)?.let {
				presenter.system = it
			}
		}
	}

    /**
     * Both arguments are ignored: the picker always gets the whole system and the betslip id, and
     * nothing starts while presenter.betslip is null.
     */
    override fun showTips(selectedTipPos: Int, tips: List<SystemTip>?) {
        presenter.betslip?.let { betslip ->
            val intent = Intent(this, itemClass)
            intent.putExtra("system", AppUtils.toJson(presenter.system))
            intent.putExtra("betslipId", betslip.id)
            startActivityForResult(intent, 666)
        }
    }

    override fun createAdapter(): BetslipTipAdapter<SystemTip> {
        return BetslipTipAdapter(object : TipListener<SystemTip> {
            override fun onTipSelected(tip: SystemTip, checked: Boolean) {
                showTips(0, listOf(tip))
            }

            override fun onTipChanged(tip: SystemTip, checked: Boolean, index: Int) {
                presenter.removeTip(tip, index)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView(this)
    }

    override fun onStart() {
        super.onStart()

        presenter.attachView(this)
    }
}
