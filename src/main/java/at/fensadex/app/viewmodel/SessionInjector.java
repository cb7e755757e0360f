/*
 * Writes six dependencies into a LoyaltyViewModel2: an AppSettings, a LoyaltyService, a
 * PurseAboService, a StringResolver and two Schedulers. Each static method performs one field
 * assignment on the given instance, with no null check and no required order, and a second call
 * replaces the first.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.AppSettings;
import at.fensadex.app.model2.LoyaltyService;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.StringResolver;


public final class SessionInjector {
  public static void injectAppConfigModel(LoyaltyViewModel2 instance, AppSettings appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  /**
   * Takes the same type as injectMainScheduler; the compiler cannot catch the two being swapped.
   */
  public static void injectIoScheduler(LoyaltyViewModel2 instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectLoyaltyModel(LoyaltyViewModel2 instance, LoyaltyService loyaltyModel) {
    instance.loyaltyModel = loyaltyModel;
  }

  public static void injectMainScheduler(LoyaltyViewModel2 instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(LoyaltyViewModel2 instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  public static void injectResourceModel(LoyaltyViewModel2 instance, StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }
}
