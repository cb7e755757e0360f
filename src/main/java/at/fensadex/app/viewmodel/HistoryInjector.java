package at.fensadex.app.viewmodel;

import at.fensadex.app.model2.PurseAboService;

import m.b.v;

/**
 * Field setters for AboInfoViewModel. Arguments are stored as given, null included.
 */
public final class HistoryInjector {
  public static void injectIoScheduler(AboInfoViewModel instance, v ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(AboInfoViewModel instance, v mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(AboInfoViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }
}
