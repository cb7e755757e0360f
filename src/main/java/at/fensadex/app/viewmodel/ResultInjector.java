/*
 * Fills four dependency fields of a PurseLimitViewModel, one per static method, each a direct
 * assignment that accepts null and overwrites on a repeat call.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.StringResolver;


public final class ResultInjector {
  /**
   * Both scheduler setters take a Scheduler, so passing them swapped still compiles.
   */
  public static void injectIoScheduler(PurseLimitViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(PurseLimitViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(PurseLimitViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  public static void injectResourceModel(PurseLimitViewModel instance, StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }
}
