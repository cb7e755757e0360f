/*
 * Writes the given GameDetailPresenter into GameDetailFragment's presenter field directly, with no
 * checks.
 */
package at.fensadex.app.ui.fragment;

import at.fensadex.app.presenter.GameDetailPresenter;

public final class GameDetailFragmentFieldSetter
{
    public static void setPresenter(GameDetailFragment instance, GameDetailPresenter value)
    {
        instance.presenter = value;
    }
}
