/*
 * Assigns a LottoSystemTipPresenter straight to the activity's presenter field, with no null check
 * or other logic.
 */
package at.fensadex.app.ui.activity.betslip;

import at.fensadex.app.betslip2.LottoSystemTipPresenter;

public final class LottoSystemBetslipFieldSetter
{
    public static void setValue(LottoSystemBetslipActivity instance, LottoSystemTipPresenter value)
    {
        instance.presenter = value;
    }
}
