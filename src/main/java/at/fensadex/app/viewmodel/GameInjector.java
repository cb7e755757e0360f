/*
 * Writes six dependencies into a LoyaltyOverviewViewModel: an AppSettings, a BannerService, a
 * LoyaltyService, a StringResolver and two Schedulers. Every static method is a single assignment
 * to the given instance, with no null check and no required order.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.AppSettings;
import at.fensadex.app.model2.BannerService;
import at.fensadex.app.model2.LoyaltyService;
import at.fensadex.app.model2.StringResolver;


public final class GameInjector {
  /**
   * The AppSettings argument is kept in the field named sessionModel.
   */
  public static void injectSessionModel(LoyaltyOverviewViewModel instance, AppSettings sessionModel) {
    instance.sessionModel = sessionModel;
  }

  public static void injectBannerModel(LoyaltyOverviewViewModel instance, BannerService bannerModel) {
    instance.bannerModel = bannerModel;
  }

  /**
   * Both scheduler setters take a Scheduler, so only the method chosen decides the target field.
   */
  public static void injectIoScheduler(LoyaltyOverviewViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectLoyaltyModel(LoyaltyOverviewViewModel instance,
      LoyaltyService loyaltyModel) {
    instance.loyaltyModel = loyaltyModel;
  }

  public static void injectMainScheduler(LoyaltyOverviewViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectResourceModel(LoyaltyOverviewViewModel instance,
      StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }
}
