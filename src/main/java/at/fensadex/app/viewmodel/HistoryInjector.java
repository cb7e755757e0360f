/*
 * Sets three dependency fields of an AboInfoViewModel, two Schedulers and a PurseAboService, each
 * by one unchecked static assignment; the calls can run in any order.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.PurseAboService;


public final class HistoryInjector {
  public static void injectIoScheduler(AboInfoViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(AboInfoViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(AboInfoViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }
}
