/*
 * Start, stop and settings-loaded callbacks; unlike the other views here, it does not extend
 * BaseView.
 */
package at.fensadex.app.callback2;

import at.fensadex.app.entity.SettingsData;

public interface StartStopView {
    void onStarted();

    void onStopped();

    void onSettingsLoaded(SettingsData setting);
}
