/*
 * Fills six fields of a HomeListViewModel: two Schedulers, a PurseAboService, a SettingsModel,
 * SharedPreferences and an EventListener. Each static method is one direct assignment with no null
 * check, and no setter depends on another.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import android.content.SharedPreferences;

import at.fensadex.app.model.SettingsModel;
import at.fensadex.app.model2.EventListener;
import at.fensadex.app.model2.PurseAboService;


public final class PreferenceInjector {
  /**
   * Shares its parameter type with injectMainScheduler; only the method name decides the field.
   */
  public static void injectIoScheduler(HomeListViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(HomeListViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(HomeListViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  public static void injectSettingModel(HomeListViewModel instance, SettingsModel settingModel) {
    instance.settingModel = settingModel;
  }

  public static void injectPreferences(HomeListViewModel instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The EventListener argument is stored in the field named winningsModel.
   */
  public static void injectWinningsModel(HomeListViewModel instance, EventListener winningsModel) {
    instance.winningsModel = winningsModel;
  }
}
