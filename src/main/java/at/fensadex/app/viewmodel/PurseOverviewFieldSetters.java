package at.fensadex.app.viewmodel;

import at.fensadex.app.model2.PurseAboService;

import m.b.v;

/**
 * Writes PurseOverviewViewModel fields directly, from outside its constructor. A null argument is
 * stored as it is.
 */
public final class PurseOverviewFieldSetters {
   public static void setIoScheduler(PurseOverviewViewModel viewModel, v scheduler) {
      viewModel.ioScheduler = scheduler;
   }

   public static void setPurseModel(PurseOverviewViewModel viewModel, PurseAboService purseModel) {
      viewModel.purseModel = purseModel;
   }

   public static void setMainScheduler(PurseOverviewViewModel viewModel, v scheduler) {
      viewModel.mainScheduler = scheduler;
   }
}
