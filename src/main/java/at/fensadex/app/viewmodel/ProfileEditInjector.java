/*
 * Sets five dependency fields of a RecoveryCodeViewModel2, each through one unchecked static
 * assignment, in no required order.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.EventListener;
import at.fensadex.app.model2.PurseAboService;


public final class ProfileEditInjector {
  /**
   * Takes the same type as injectMainScheduler, so the two can be mixed up silently.
   */
  public static void injectIoScheduler(RecoveryCodeViewModel2 instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(RecoveryCodeViewModel2 instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(RecoveryCodeViewModel2 instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  /**
   * fallbackTrackingModel and trackingModel are both EventListener fields; passing one listener to
   * both setters, or swapping them, compiles without complaint.
   */
  public static void injectFallbackTrackingModel(RecoveryCodeViewModel2 instance,
      EventListener fallbackTrackingModel) {
    instance.fallbackTrackingModel = fallbackTrackingModel;
  }

  public static void injectTrackingModel(RecoveryCodeViewModel2 instance,
      EventListener trackingModel) {
    instance.trackingModel = trackingModel;
  }
}
