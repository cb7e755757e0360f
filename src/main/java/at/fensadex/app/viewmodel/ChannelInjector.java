/*
 * Sets five dependency fields on an AboListViewModel, one per static method, each a direct
 * assignment with no validation. Calls may come in any order, and a repeated call replaces the
 * earlier value.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.EventListener;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.StringResolver;


public final class ChannelInjector {
  /**
   * Shares its parameter type with injectMainScheduler, so a swapped pair still compiles.
   */
  public static void injectIoScheduler(AboListViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(AboListViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(AboListViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  public static void injectResourceModel(AboListViewModel instance, StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }

  public static void injectTrackingModel(AboListViewModel instance, EventListener trackingModel) {
    instance.trackingModel = trackingModel;
  }
}
