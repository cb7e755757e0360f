/*
 * Fills in the dependencies of a PayInViewModel: each static method writes its argument straight
 * into one field of the given instance, with no null check, so a null or a second call just
 * replaces what is there. The setters share no state and need no order among themselves.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.AppSettings;
import at.fensadex.app.model2.EventListener;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.StringResolver;
import at.fensadex.app.model2.TicketService;


public final class AccountInjector {
  public static void injectAnalyticsModel(PayInViewModel instance, AppSettings analyticsModel) {
    instance.analyticsModel = analyticsModel;
  }

  /**
   * Both scheduler setters take the same Scheduler type, so passing them in swapped order still
   * compiles.
   */
  public static void injectIoScheduler(PayInViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(PayInViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPlatformModel(PayInViewModel instance, TicketService platformModel) {
    instance.platformModel = platformModel;
  }

  public static void injectPurseModel(PayInViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  public static void injectResourceModel(PayInViewModel instance, StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }

  public static void injectTrackingModel(PayInViewModel instance, EventListener trackingModel) {
    instance.trackingModel = trackingModel;
  }
}
