package at.fensadex.app.viewmodel;

import at.fensadex.app.model2.PurseAboService;

import m.b.v;

public final class PursePayIn2FieldSetters {
   public static void setIoScheduler(PursePayInViewModel2 viewModel, v scheduler) {
      viewModel.ioScheduler = scheduler;
   }

   public static void setPurseModel(PursePayInViewModel2 viewModel, PurseAboService purseModel) {
      viewModel.purseModel = purseModel;
   }

   public static void setMainScheduler(PursePayInViewModel2 viewModel, v scheduler) {
      viewModel.mainScheduler = scheduler;
   }
}
