/*
 * Callbacks that give a view settings data and newsletter status, and show short messages as a
 * toast or a snackbar.
 */
package at.fensadex.app.callback2;

import at.fensadex.app.entity.SettingsData;

import com.peldelio.lotterysupportlibrary.platformservice.entities.NewsletterStatus;

public interface SettingsView extends BaseView {
    void showToast(String message);

    void showNewsletterStatus(NewsletterStatus newsletterStatus);

    void showSnackbar(String message);

    void showSettings(SettingsData settingsData);
}
