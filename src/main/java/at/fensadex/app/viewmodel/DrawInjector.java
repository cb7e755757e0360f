/*
 * Assigns four dependencies to a PurseInfoBarViewModel, one field per static method; arguments are
 * stored unchecked, and a second call replaces the first.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.StringResolver;


public final class DrawInjector {
  /**
   * Mixing up this call and injectMainScheduler still compiles, since both take a Scheduler.
   */
  public static void injectIoScheduler(PurseInfoBarViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(PurseInfoBarViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(PurseInfoBarViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  public static void injectResourceModel(PurseInfoBarViewModel instance,
      StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }
}
