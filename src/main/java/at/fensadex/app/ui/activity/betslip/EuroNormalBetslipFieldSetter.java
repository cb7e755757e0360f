/*
 * Assigns a EuromillionBetslipPresenter straight to the activity's presenter field, with no null
 * check or other logic.
 */
package at.fensadex.app.ui.activity.betslip;

import at.fensadex.app.betslip2.EuromillionBetslipPresenter;

public final class EuroNormalBetslipFieldSetter
{
    public static void setValue(EuroNormalBetslipActivity instance, EuromillionBetslipPresenter value)
    {
        instance.presenter = value;
    }
}
