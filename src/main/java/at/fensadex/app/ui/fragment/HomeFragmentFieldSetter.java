/*
 * Three static setters write a BetslipPresenter, a HomePresenter and an EventListener straight
 * into HomeFragment's homeDialogPresenter, presenter and trackingModel fields; they are
 * independent and need no particular call order.
 */
package at.fensadex.app.ui.fragment;

import at.fensadex.app.model2.EventListener;
import at.fensadex.app.presenter.BetslipPresenter;
import at.fensadex.app.presenter.HomePresenter;

public final class HomeFragmentFieldSetter
{
    public static void setHomeDialogPresenter(HomeFragment instance, BetslipPresenter value)
    {
        instance.homeDialogPresenter = value;
    }

    public static void setPresenter(HomeFragment instance, HomePresenter value)
    {
        instance.presenter = value;
    }

    public static void setTrackingModel(HomeFragment instance, EventListener value)
    {
        instance.trackingModel = value;
    }
}
