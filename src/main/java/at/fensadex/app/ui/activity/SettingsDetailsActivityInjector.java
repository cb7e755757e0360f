/*
 * Static helper that assigns a SettingsPresenter2 to SettingsDetailsActivity's package-private
 * lockController field.
 */
package at.fensadex.app.ui.activity;

import at.fensadex.app.presenter.SettingsPresenter2;

public final class SettingsDetailsActivityInjector {

  public static void injectSettingsPresenter(SettingsDetailsActivity instance,
      SettingsPresenter2 settingsPresenter) {
    instance.lockController = settingsPresenter;
  }
}
