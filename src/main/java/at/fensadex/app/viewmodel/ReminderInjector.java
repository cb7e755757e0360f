/*
 * Assigns five dependencies to a DashboardViewModel: two Schedulers, a TicketService, a
 * PurseAboService and a SettingsModel. Each static method is a single unchecked field write, and
 * the calls are independent of one another.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model.SettingsModel;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.TicketService;


public final class ReminderInjector {
  /**
   * Same Scheduler type as injectMainScheduler, so swapped arguments still compile.
   */
  public static void injectIoScheduler(DashboardViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(DashboardViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPlatformModel(DashboardViewModel instance, TicketService platformModel) {
    instance.platformModel = platformModel;
  }

  public static void injectPurseModel(DashboardViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  public static void injectSettingsModel(DashboardViewModel instance, SettingsModel settingsModel) {
    instance.settingsModel = settingsModel;
  }
}
