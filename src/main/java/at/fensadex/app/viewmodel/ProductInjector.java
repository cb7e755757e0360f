/*
 * Injects eight collaborators into a PasscodeViewModel: a BudgetTracker, a SettingsModel, a
 * TicketService, a PurseAboService, a StringResolver, SharedPreferences and two Schedulers. Every
 * static method writes one argument into one field of the given instance, unchecked, and a repeat
 * call replaces the earlier value; the setters need no particular order.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import android.content.SharedPreferences;

import at.fensadex.app.model.BudgetTracker;
import at.fensadex.app.model.SettingsModel;
import at.fensadex.app.model2.StringResolver;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.TicketService;


public final class ProductInjector {
  public static void injectBudgetModel(PasscodeViewModel instance, BudgetTracker budgetModel) {
    instance.budgetModel = budgetModel;
  }

  /**
   * ioScheduler and mainScheduler have the same type, so the compiler cannot catch them being
   * swapped.
   */
  public static void injectIoScheduler(PasscodeViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(PasscodeViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPlatformModel(PasscodeViewModel instance, TicketService platformModel) {
    instance.platformModel = platformModel;
  }

  public static void injectPurseModel(PasscodeViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  public static void injectResourceModel(PasscodeViewModel instance, StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }

  public static void injectSettingsModel(PasscodeViewModel instance, SettingsModel settingsModel) {
    instance.settingsModel = settingsModel;
  }

  public static void injectSharedPrefs(PasscodeViewModel instance, SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
