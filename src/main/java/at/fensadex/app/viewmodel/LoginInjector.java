package at.fensadex.app.viewmodel;

import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.TokenProvider;

import m.b.v;

/**
 * Field setters for PurseStatusViewModel. Arguments are stored unchecked.
 */
public final class LoginInjector {
  /**
   * A TokenProvider is stored in the field named settingsModel.
   */
  public static void injectSettingsModel(PurseStatusViewModel instance,
      TokenProvider settingsModel) {
    instance.settingsModel = settingsModel;
  }

  public static void injectIoScheduler(PurseStatusViewModel instance, v ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(PurseStatusViewModel instance, v mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(PurseStatusViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }
}
