/*
 * Static helper that assigns a GameRulesPresenter to QuickTipSettingsActivity's presenter6 field.
 */
package at.fensadex.app.ui.activity;

import at.fensadex.app.presenter.GameRulesPresenter;

public final class QuickTipSettingsActivityInjector {

  public static void injectQuickTipPresenter(QuickTipSettingsActivity instance,
      GameRulesPresenter quickTipPresenter) {
    instance.presenter6 = quickTipPresenter;
  }
}
