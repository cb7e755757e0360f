/*
 * Assigns a LottoNormalTipPresenter straight to the activity's presenter field, with no null check
 * or other logic.
 */
package at.fensadex.app.ui.activity.betslip;

import at.fensadex.app.betslip2.LottoNormalTipPresenter;

public final class LottoNormalJalnoTorFieldSetter
{
    public static void setValue(LottoNormalJalnoTorActivity instance, LottoNormalTipPresenter value)
    {
        instance.presenter = value;
    }
}
