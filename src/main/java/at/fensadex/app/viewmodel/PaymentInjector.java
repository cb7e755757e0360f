/*
 * Assigns four dependencies to an EmailVerificationViewModel, one field per static method, storing
 * each argument unchecked; the calls may run in any order.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.LoyaltyService;
import at.fensadex.app.model2.StringResolver;


public final class PaymentInjector {
  /**
   * Both scheduler setters take a Scheduler, so a swapped pair still compiles.
   */
  public static void injectIoScheduler(EmailVerificationViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectLoyaltyModel(EmailVerificationViewModel instance,
      LoyaltyService loyaltyModel) {
    instance.loyaltyModel = loyaltyModel;
  }

  public static void injectMainScheduler(EmailVerificationViewModel instance,
      Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectResourceModel(EmailVerificationViewModel instance,
      StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }
}
