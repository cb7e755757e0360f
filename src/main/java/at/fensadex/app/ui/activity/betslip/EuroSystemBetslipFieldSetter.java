/*
 * Assigns a EuroMillionsSystemPresenter straight to the activity's presenter field, with no null
 * check or other logic.
 */
package at.fensadex.app.ui.activity.betslip;

import at.fensadex.app.betslip2.EuroMillionsSystemPresenter;

public final class EuroSystemBetslipFieldSetter
{
    public static void setValue(EuroSystemBetslipActivity instance, EuroMillionsSystemPresenter value)
    {
        instance.presenter = value;
    }
}
