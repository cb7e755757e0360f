/*
 * Assigns a LottoNormalPresenter straight to the activity's presenter field, with no null check or
 * other logic.
 */
package at.fensadex.app.ui.activity.betslip;

import at.fensadex.app.betslip2.LottoNormalPresenter;

public final class LottoNormalBetslipFieldSetter
{
    public static void setValue(LottoNormalBetslipActivity instance, LottoNormalPresenter value)
    {
        instance.presenter = value;
    }
}
