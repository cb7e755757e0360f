/*
 * Sets four dependency fields of a LoyaltyRegistrationViewModel; each static method is a plain
 * assignment with no check, so a null argument is stored as is.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.LoyaltyService;
import at.fensadex.app.model2.StringResolver;


public final class BetslipInjector {
  public static void injectIoScheduler(LoyaltyRegistrationViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  /**
   * The setters are independent; nothing here ensures all four run before the view model is used.
   */
  public static void injectLoyaltyModel(LoyaltyRegistrationViewModel instance,
      LoyaltyService loyaltyModel) {
    instance.loyaltyModel = loyaltyModel;
  }

  public static void injectMainScheduler(LoyaltyRegistrationViewModel instance,
      Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectResourceModel(LoyaltyRegistrationViewModel instance,
      StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }
}
