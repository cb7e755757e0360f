/*
 * Writes a GameListPresenter and an EventListener straight into GamesListFragment's presenter and
 * trackingModel fields; the two setters are independent of each other.
 */
package at.fensadex.app.ui.fragment;

import at.fensadex.app.model2.EventListener;
import at.fensadex.app.presenter.GameListPresenter;

public final class GamesListFragmentFieldSetter
{
    public static void setPresenter(GamesListFragment instance, GameListPresenter value)
    {
        instance.presenter = value;
    }

    public static void setTrackingModel(GamesListFragment instance, EventListener value)
    {
        instance.trackingModel = value;
    }
}
