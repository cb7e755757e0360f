/*
 * Sets three fields of a PurseHistoryViewModel, two Schedulers and a PurseAboService, each by one
 * static, unchecked assignment that a repeat call overwrites.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.PurseAboService;


public final class WalletInjector {
  public static void injectIoScheduler(PurseHistoryViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(PurseHistoryViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(PurseHistoryViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }
}
