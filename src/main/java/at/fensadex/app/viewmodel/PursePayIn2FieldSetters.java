/*
 * Writes the purse service and the io and main RxJava schedulers into PursePayInViewModel2 from
 * outside the class, one plain assignment per setter, with null accepted.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.PurseAboService;


public final class PursePayIn2FieldSetters {
   public static void setIoScheduler(PursePayInViewModel2 viewModel, Scheduler scheduler) {
      viewModel.ioScheduler = scheduler;
   }

   public static void setPurseModel(PursePayInViewModel2 viewModel, PurseAboService purseModel) {
      viewModel.purseModel = purseModel;
   }

   public static void setMainScheduler(PursePayInViewModel2 viewModel, Scheduler scheduler) {
      viewModel.mainScheduler = scheduler;
   }
}
