/*
 * Assigns a LottoJalnoTorPresenter straight to the activity's presenter field, with no null check
 * or other logic.
 */
package at.fensadex.app.ui.activity.betslip;

import app.jalnotor.lotto.LottoJalnoTorPresenter;

public final class LottoSystemJalnoTorFieldSetter
{
    public static void setValue(LottoSystemJalnoTorActitvity instance, LottoJalnoTorPresenter value)
    {
        instance.presenter = value;
    }
}
