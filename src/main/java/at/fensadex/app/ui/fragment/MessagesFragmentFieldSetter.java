/*
 * Writes the given MessagePresenter into MessagesFragment's presenter field directly, with no
 * checks.
 */
package at.fensadex.app.ui.fragment;

import at.fensadex.app.presenter.MessagePresenter;

public final class MessagesFragmentFieldSetter
{
    public static void setPresenter(MessagesFragment instance, MessagePresenter value)
    {
        instance.presenter = value;
    }
}
