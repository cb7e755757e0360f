/*
 * Assigns a EuromillionJalnoTorPresenter straight to the activity's presenter field, with no null
 * check or other logic.
 */
package at.fensadex.app.ui.activity.betslip;

import at.fensadex.app.betslip2.EuromillionJalnoTorPresenter;

public final class EuroNormalJalnoTorFieldSetter
{
    public static void setValue(EuroNormalJalnoTorActivity instance, EuromillionJalnoTorPresenter value)
    {
        instance.presenter = value;
    }
}
