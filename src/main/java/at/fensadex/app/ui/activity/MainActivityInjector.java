/*
 * Static helper that assigns a StartupPresenter to MainActivity's presenter3 field.
 */
package at.fensadex.app.ui.activity;

import at.fensadex.app.presenter.StartupPresenter;

public final class MainActivityInjector {

  public static void injectMainPresenter(MainActivity instance,
      StartupPresenter mainPresenter) {
    instance.presenter3 = mainPresenter;
  }
}
