/*
 * Assigns a EuroMillionsGameRulePresenter straight to the overview activity's presenter field,
 * with no null check or other logic.
 */
package at.fensadex.app.ui.activity.betslip;

import at.fensadex.app.betslip2.EuroMillionsGameRulePresenter;

public final class EuroSystemTipOverviewFieldSetter
{
    public static void setValue(EuroSystemTipOverviewActivity instance, EuroMillionsGameRulePresenter value)
    {
        instance.presenter = value;
    }
}
