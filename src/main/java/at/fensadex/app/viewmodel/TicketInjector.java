/*
 * Fills five fields of a SettingsViewModel: two Schedulers, a PurseAboService, a StringResolver
 * and a SettingsModel. Each static method is one unchecked assignment, and the calls may come in
 * any order.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model.SettingsModel;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.StringResolver;


public final class TicketInjector {
  /**
   * Same type as injectMainScheduler, so a swapped pair still compiles.
   */
  public static void injectIoScheduler(SettingsViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(SettingsViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(SettingsViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  public static void injectResourceModel(SettingsViewModel instance, StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }

  public static void injectSettingModel(SettingsViewModel instance, SettingsModel settingModel) {
    instance.settingModel = settingModel;
  }
}
