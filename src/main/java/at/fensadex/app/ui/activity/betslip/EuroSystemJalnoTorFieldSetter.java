/*
 * Assigns a EuroMillionsJalnoTorPresenter straight to the activity's presenter field, with no null
 * check or other logic.
 */
package at.fensadex.app.ui.activity.betslip;

import at.fensadex.app.betslip2.EuroMillionsJalnoTorPresenter;

public final class EuroSystemJalnoTorFieldSetter
{
    public static void setValue(EuroSystemJalnoTorActivity instance, EuroMillionsJalnoTorPresenter value)
    {
        instance.presenter = value;
    }
}
