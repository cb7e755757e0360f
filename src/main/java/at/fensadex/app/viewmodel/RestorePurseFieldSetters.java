/*
 * Fills RestorePurseViewModel's five dependency fields from outside the class: the loyalty and
 * purse services, the string resolver, and the io and main RxJava schedulers. Each call is a lone
 * assignment, so nothing stops a null value or a second call replacing the first.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.LoyaltyService;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.StringResolver;


public final class RestorePurseFieldSetters {
   public static void setIoScheduler(RestorePurseViewModel viewModel, Scheduler scheduler) {
      viewModel.ioScheduler = scheduler;
   }

   public static void setLoyaltyModel(RestorePurseViewModel viewModel, LoyaltyService loyaltyModel) {
      viewModel.loyaltyModel = loyaltyModel;
   }

   public static void setPurseModel(RestorePurseViewModel viewModel, PurseAboService purseModel) {
      viewModel.purseModel = purseModel;
   }

   public static void setResourceModel(RestorePurseViewModel viewModel, StringResolver resourceModel) {
      viewModel.resourceModel = resourceModel;
   }

   public static void setMainScheduler(RestorePurseViewModel viewModel, Scheduler scheduler) {
      viewModel.mainScheduler = scheduler;
   }
}
