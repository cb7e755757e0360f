/*
 * Writes the given NewsletterPresenter into NotificationSettingsFragment's presenter field
 * directly, with no null check.
 */
package at.fensadex.app.ui.fragment;

import at.fensadex.app.presenter.NewsletterPresenter;

public final class NotificationSettingsFragmentFieldSetter
{
    public static void setPresenter(NotificationSettingsFragment instance, NewsletterPresenter value)
    {
        instance.presenter = value;
    }
}
