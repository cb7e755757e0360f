/*
 * Lists the tips of a betslip and opens the picker activity given by itemClass for one tip. It
 * passes betslipId, selectedTipPos and isAboActive, the keys that
 * BaseJalnoTorActivity.readIntentExtras reads. Checking a tip adds it through the presenter,
 * unchecking it opens the picker at that tip's position, and a change removes it.
 */
package at.fensadex.app.ui.activity.betslip

import android.content.Intent
import android.os.Bundle

import at.fensadex.app.betslip.adapter.BetslipTipAdapter
import at.fensadex.app.betslip2.AbstractBetslipPresenter
import at.fensadex.app.listener.TipListener
import at.fensadex.app.views.BetslipScreen

import com.peldelio.lotterysupportlibrary.common.NormalTip

abstract class NormalTipSelectionActivity<T: NormalTip> : BaseBetslipActivity<T, BetslipScreen<T>>(), BetslipScreen<T> {

    abstract override val presenter: AbstractBetslipPresenter<T>

    override fun showTips(selectedTipPos: Int, tips: List<T>?) {
        val betslip = presenter.betslip

        // Without a loaded betslip, nothing is started.
        if (betslip != null) {
            val intent = Intent(this, itemClass)
            intent.putExtra("betslipId", betslip.id)
            intent.putExtra("selectedTipPos", selectedTipPos)
            intent.putExtra("isAboActive", presenter.hasAbo())
            startActivityForResult(intent, 666)
        }
    }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Runs only when the intent has extras; a missing key sets tipIndex to 0.
		intent?.extras?.let { bundle ->
			val numberOfQuickTips = bundle.getInt("numberOfquickTips", 0)
			presenter.tipIndex = numberOfQuickTips
		}
	}

    override fun createAdapter(): BetslipTipAdapter<T> {
        return BetslipTipAdapter(object : TipListener<T> {
            override fun onTipSelected(tip: T, checked: Boolean) {
                if (checked) {
                    presenter.addTip(tip)
                } else {
                    val betslip = presenter.betslip
                    if (betslip != null) {
                        // indexOfFirst returns -1 when the tip is not in the betslip, and that -1
                        // is passed on as selectedTipPos.
                        val index = betslip.tips.indexOfFirst { tip == it }
                        @Suppress("UNCHECKED_CAST")
                        showTips(index, betslip.tips as List<T>)
                    }
                }
            }

            override fun onTipChanged(tip: T, checked: Boolean, index: Int) {
                presenter.removeTip(tip, index)
            }
        })
    }

	override fun onDestroy() {
		super.onDestroy()
		presenter.detachView(this)
	}

	override fun onStart() {
		presenter.attachView(this)
		super.onStart()
	}
}
