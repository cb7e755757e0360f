/*
 * Writes four dependencies into a LoyaltyEmailViewModel, one field per static method; no argument
 * is checked, and calling a setter again overwrites the field.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.LoyaltyService;
import at.fensadex.app.model2.StringResolver;


public final class BannerInjector {
  /**
   * Takes the same Scheduler type as injectMainScheduler, so the compiler cannot catch a mix-up.
   */
  public static void injectIoScheduler(LoyaltyEmailViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectLoyaltyModel(LoyaltyEmailViewModel instance,
      LoyaltyService loyaltyModel) {
    instance.loyaltyModel = loyaltyModel;
  }

  public static void injectMainScheduler(LoyaltyEmailViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectResourceModel(LoyaltyEmailViewModel instance,
      StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }
}
