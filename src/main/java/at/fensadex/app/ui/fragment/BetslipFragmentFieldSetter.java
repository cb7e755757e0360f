/*
 * Writes the given BetslipPresenter into BetslipFragment's tipDepotPresenter field directly, with
 * no checks.
 */
package at.fensadex.app.ui.fragment;

import at.fensadex.app.presenter.BetslipPresenter;

public final class BetslipFragmentFieldSetter
{
    public static void setTipDepotPresenter(BetslipFragment instance, BetslipPresenter value)
    {
        instance.tipDepotPresenter = value;
    }
}
