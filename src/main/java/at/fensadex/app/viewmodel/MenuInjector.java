/*
 * Assigns five dependencies to a LoyaltyEmailViewModel2: an AppSettings, a LoyaltyService, a
 * StringResolver and two Schedulers. Each static method is one direct field write with no
 * validation, and the methods do not depend on one another.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.AppSettings;
import at.fensadex.app.model2.LoyaltyService;
import at.fensadex.app.model2.StringResolver;


public final class MenuInjector {
  public static void injectAppConfigModel(LoyaltyEmailViewModel2 instance,
      AppSettings appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  /**
   * Takes the same type as injectMainScheduler; passing the two schedulers swapped still compiles.
   */
  public static void injectIoScheduler(LoyaltyEmailViewModel2 instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectLoyaltyModel(LoyaltyEmailViewModel2 instance,
      LoyaltyService loyaltyModel) {
    instance.loyaltyModel = loyaltyModel;
  }

  public static void injectMainScheduler(LoyaltyEmailViewModel2 instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectResourceModel(LoyaltyEmailViewModel2 instance,
      StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }
}
