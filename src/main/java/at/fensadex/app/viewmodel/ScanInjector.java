/*
 * Assigns four dependencies to a RecoveryCodeViewModel, two Schedulers, a PurseAboService and a
 * StringResolver, each by one unchecked static assignment in any order.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.StringResolver;


public final class ScanInjector {
  public static void injectIoScheduler(RecoveryCodeViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(RecoveryCodeViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(RecoveryCodeViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  /**
   * Stores the reference itself, so the view model shares the caller's StringResolver object.
   */
  public static void injectResourceModel(RecoveryCodeViewModel instance,
      StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }
}
