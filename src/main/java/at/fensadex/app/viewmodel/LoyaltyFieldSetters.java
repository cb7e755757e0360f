/*
 * Fills the seven dependency fields of LoyaltyViewModel from outside the class: app settings as
 * appConfigModel, the loyalty and purse services, the string resolver, an EventListener kept as
 * trackingModel, and the io and main RxJava schedulers. Every setter is a bare assignment, so none
 * rejects null and calling one again replaces the earlier value.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.AppSettings;
import at.fensadex.app.model2.EventListener;
import at.fensadex.app.model2.LoyaltyService;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.StringResolver;


public final class LoyaltyFieldSetters {
   public static void setAppConfigModel(LoyaltyViewModel viewModel, AppSettings appConfigModel) {
      viewModel.appConfigModel = appConfigModel;
   }

   public static void setIoScheduler(LoyaltyViewModel viewModel, Scheduler scheduler) {
      viewModel.ioScheduler = scheduler;
   }

   public static void setLoyaltyModel(LoyaltyViewModel viewModel, LoyaltyService loyaltyModel) {
      viewModel.loyaltyModel = loyaltyModel;
   }

   public static void setPurseModel(LoyaltyViewModel viewModel, PurseAboService purseModel) {
      viewModel.purseModel = purseModel;
   }

   public static void setResourceModel(LoyaltyViewModel viewModel, StringResolver resourceModel) {
      viewModel.resourceModel = resourceModel;
   }

   /**
    * The EventListener passed here becomes the view model's trackingModel.
    */
   public static void setTrackingModel(LoyaltyViewModel viewModel, EventListener trackingModel) {
      viewModel.trackingModel = trackingModel;
   }

   public static void setMainScheduler(LoyaltyViewModel viewModel, Scheduler scheduler) {
      viewModel.mainScheduler = scheduler;
   }
}
