/*
 * Supplies LoyaltyConfirmViewModel with its five collaborators from outside the class: the
 * AppSettings stored as accountModel, the loyalty service, the string resolver, and two RxJava
 * schedulers. Each setter only assigns, with no null check, so the view model holds whatever was
 * last passed.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.AppSettings;
import at.fensadex.app.model2.LoyaltyService;
import at.fensadex.app.model2.StringResolver;


public final class LoyaltyConfirmFieldSetters {
   public static void setAccountModel(LoyaltyConfirmViewModel viewModel, AppSettings accountModel) {
      viewModel.accountModel = accountModel;
   }

   public static void setIoScheduler(LoyaltyConfirmViewModel viewModel, Scheduler scheduler) {
      viewModel.ioScheduler = scheduler;
   }

   public static void setLoyaltyModel(LoyaltyConfirmViewModel viewModel, LoyaltyService loyaltyModel) {
      viewModel.loyaltyModel = loyaltyModel;
   }

   public static void setResourceModel(LoyaltyConfirmViewModel viewModel, StringResolver resourceModel) {
      viewModel.resourceModel = resourceModel;
   }

   public static void setMainScheduler(LoyaltyConfirmViewModel viewModel, Scheduler scheduler) {
      viewModel.mainScheduler = scheduler;
   }
}
