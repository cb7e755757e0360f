/*
 * Writes seven dependencies (an AppSettings, a BannerService, a LoyaltyService, a StringResolver,
 * an EventListener and two Schedulers) into a LoyaltyDeclineViewModel. Every static method assigns
 * its argument to one field of the passed instance and returns nothing, without null checks or
 * guards against being called twice.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.AppSettings;
import at.fensadex.app.model2.BannerService;
import at.fensadex.app.model2.EventListener;
import at.fensadex.app.model2.LoyaltyService;
import at.fensadex.app.model2.StringResolver;


public final class CardInjector {
  public static void injectAppConfigModel(LoyaltyDeclineViewModel instance,
      AppSettings appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  public static void injectBannerModel(LoyaltyDeclineViewModel instance,
      BannerService bannerModel) {
    instance.bannerModel = bannerModel;
  }

  /**
   * Both schedulers share one type; only the method chosen decides which field gets the value.
   */
  public static void injectIoScheduler(LoyaltyDeclineViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectLoyaltyModel(LoyaltyDeclineViewModel instance,
      LoyaltyService loyaltyModel) {
    instance.loyaltyModel = loyaltyModel;
  }

  public static void injectMainScheduler(LoyaltyDeclineViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectResourceModel(LoyaltyDeclineViewModel instance,
      StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }

  public static void injectTrackingModel(LoyaltyDeclineViewModel instance,
      EventListener trackingModel) {
    instance.trackingModel = trackingModel;
  }
}
