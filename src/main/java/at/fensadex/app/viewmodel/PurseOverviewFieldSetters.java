package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.PurseAboService;


/**
 * Writes AdHocRecoveryCodeModel fields directly, from outside its constructor. A null argument is
 * stored as it is.
 */
public final class PurseOverviewFieldSetters {
   public static void setIoScheduler(AdHocRecoveryCodeModel viewModel, Scheduler scheduler) {
      viewModel.ioScheduler = scheduler;
   }

   public static void setPurseModel(AdHocRecoveryCodeModel viewModel, PurseAboService purseModel) {
      viewModel.purseModel = purseModel;
   }

   public static void setMainScheduler(AdHocRecoveryCodeModel viewModel, Scheduler scheduler) {
      viewModel.mainScheduler = scheduler;
   }
}
