/*
 * Declares what a betslip presenter can tell its view: progress and button state, game, title,
 * countdown, price and draw date, dialogs, and the tip list. The type parameter binds showTips,
 * addTips and updateTips to one Tip subtype, so a view typed for one game's tips accepts no other.
 */
package at.fensadex.app.views

import at.fensadex.app.entity.BetslipTipItemModel
import at.fensadex.app.entity.app.GbGame
import com.peldelio.lotterysupportlibrary.common.AboInfo
import com.peldelio.lotterysupportlibrary.common.Tip
import org.joda.time.DateTime

interface BetslipView<T : Tip> : BaseView {
    fun setProgressVisible(show: Boolean)

    fun setButtonsEnabled(enabled: Boolean)

    fun showMessage(message: String)

    fun showGame(game: GbGame)

    fun clearSlip()

    fun showTitle(title: String)

    fun refresh()

    fun showCountdown(millis: Long)

    fun showTips(tips: List<BetslipTipItemModel<T>>)

    /**
     * Both texts are nullable, so implementations must cope with either being missing.
     */
    fun showDialog(message: String?, accessibilityMessage: String?)

    fun showWarning(warning: String)

    fun clearTips()

    fun showPriceInfo(priceText: String, accessibilityPriceText: String)

    fun hideKeyboard()

    fun setSubmitEnabled(enabled: Boolean)

    fun setDetailsVisible(visible: Boolean)

    fun setDrawDate(drawDate: DateTime)

    fun showSubtitle(subtitle: String)

    fun setStatus(showStatus: Boolean, status: String?)

    fun showInfo(info: String)

    fun addTips(tipsToAdd: List<BetslipTipItemModel<T>>, currentCount: Int)

    fun setAboVisible(visible: Boolean)

    fun setChecked(checked: Boolean)

    fun setSelectedIndex(selectedIndex: Int)

    fun updateTips(tips: List<BetslipTipItemModel<T>>, position: Int)

    fun hideProgress()

    /**
     * Implementations must accept a null AboInfo.
     */
    fun showAboInfo(aboInfo: AboInfo?)

    /**
     * Implementations must handle a null count.
     */
    fun setCount(count: Int?)
}
