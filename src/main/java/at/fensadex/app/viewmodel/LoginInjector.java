/*
 * Fills four fields of a PurseStatusViewModel, one per static method, storing each argument as
 * given, null included, and overwriting on repeat calls.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.TokenProvider;


public final class LoginInjector {
  /**
   * The TokenProvider argument goes into the field named settingsModel.
   */
  public static void injectSettingsModel(PurseStatusViewModel instance,
      TokenProvider settingsModel) {
    instance.settingsModel = settingsModel;
  }

  public static void injectIoScheduler(PurseStatusViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(PurseStatusViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(PurseStatusViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }
}
