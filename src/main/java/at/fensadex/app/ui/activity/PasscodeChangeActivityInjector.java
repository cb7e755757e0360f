/*
 * Static helper that assigns a PasscodePresenter to PasscodeChangeActivity's presenter4 field.
 */
package at.fensadex.app.ui.activity;

import at.fensadex.app.presenter.PasscodePresenter;

public final class PasscodeChangeActivityInjector {

  public static void injectPasscodePresenter(PasscodeChangeActivity instance,
      PasscodePresenter passcodePresenter) {
    instance.presenter4 = passcodePresenter;
  }
}
