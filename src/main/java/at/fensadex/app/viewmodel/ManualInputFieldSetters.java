/*
 * Assigns the six dependency fields of ManualInputViewModel from outside the class: the loyalty
 * and purse services, the string resolver, an EventListener stored as trackingModel, and the io
 * and main RxJava schedulers. The setters only assign, so null is stored as given and a repeated
 * call overwrites the previous reference.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.EventListener;
import at.fensadex.app.model2.LoyaltyService;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.StringResolver;


public final class ManualInputFieldSetters {
   public static void setIoScheduler(ManualInputViewModel viewModel, Scheduler scheduler) {
      viewModel.ioScheduler = scheduler;
   }

   public static void setLoyaltyModel(ManualInputViewModel viewModel, LoyaltyService loyaltyModel) {
      viewModel.loyaltyModel = loyaltyModel;
   }

   public static void setPurseModel(ManualInputViewModel viewModel, PurseAboService purseModel) {
      viewModel.purseModel = purseModel;
   }

   public static void setResourceModel(ManualInputViewModel viewModel, StringResolver resourceModel) {
      viewModel.resourceModel = resourceModel;
   }

   public static void setTrackingModel(ManualInputViewModel viewModel, EventListener trackingModel) {
      viewModel.trackingModel = trackingModel;
   }

   public static void setMainScheduler(ManualInputViewModel viewModel, Scheduler scheduler) {
      viewModel.mainScheduler = scheduler;
   }
}
