/*
 * Supplies twelve dependency fields of a SuperQuickViewModel, mixing types from the model and
 * model2 packages with Android SharedPreferences and two RxJava schedulers. Each static method
 * copies one reference into one field of the passed instance, so the view model then shares that
 * object with the caller. No setter validates its argument or relies on another, so they may run
 * in any order, and a repeated call overwrites the earlier value.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import android.content.SharedPreferences;

import at.fensadex.app.model.BetslipService;
import at.fensadex.app.model.InitDataRepository;
import at.fensadex.app.model.GameDefaultsPrefs;
import at.fensadex.app.model.TicketRepository;
import at.fensadex.app.model.GameListService;
import at.fensadex.app.model2.GameInfoProvider;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.StringResolver;
import at.fensadex.app.model2.EventListener;


public final class ConfigInjector {
  public static void injectBetslipModel(SuperQuickViewModel instance, BetslipService betslipModel) {
    instance.betslipModel = betslipModel;
  }

  public static void injectDataServiceModel(SuperQuickViewModel instance,
      GameListService dataServiceModel) {
    instance.dataServiceModel = dataServiceModel;
  }

  public static void injectGameInfoProvider(SuperQuickViewModel instance,
      GameInfoProvider gameInfoProvider) {
    instance.gameInfoProvider = gameInfoProvider;
  }

  /**
   * Stores the InitDataRepository in the field named gameRuleModel.
   */
  public static void injectGameRuleModel(SuperQuickViewModel instance,
      InitDataRepository gameRuleModel) {
    instance.gameRuleModel = gameRuleModel;
  }

  /**
   * ioScheduler and mainScheduler take the same Scheduler type, so only the method name keeps them
   * apart.
   */
  public static void injectIoScheduler(SuperQuickViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(SuperQuickViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(SuperQuickViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  public static void injectResourceModel(SuperQuickViewModel instance,
      StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }

  public static void injectSharedPreferences(SuperQuickViewModel instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * The GameDefaultsPrefs instance is stored in the field named superQuickTipModel.
   */
  public static void injectSuperQuickTipModel(SuperQuickViewModel instance,
      GameDefaultsPrefs superQuickTipModel) {
    instance.superQuickTipModel = superQuickTipModel;
  }

  public static void injectTicketModel(SuperQuickViewModel instance, TicketRepository ticketModel) {
    instance.ticketModel = ticketModel;
  }

  public static void injectTrackingModel(SuperQuickViewModel instance,
      EventListener trackingModel) {
    instance.trackingModel = trackingModel;
  }
}
