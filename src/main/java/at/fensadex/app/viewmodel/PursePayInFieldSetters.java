package at.fensadex.app.viewmodel;

import at.fensadex.app.model.SettingsModel;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.TicketService;

import m.b.v;

/**
 * Writes PursePayInViewModel, not PursePayInViewModel2. That class has its own writers in
 * PursePayIn2FieldSetters.
 */
public final class PursePayInFieldSetters {
   public static void setIoScheduler(PursePayInViewModel viewModel, v scheduler) {
      viewModel.ioScheduler = scheduler;
   }

   public static void setPlatformModel(PursePayInViewModel viewModel, TicketService platformModel) {
      viewModel.platformModel = platformModel;
   }

   public static void setPurseModel(PursePayInViewModel viewModel, PurseAboService purseModel) {
      viewModel.purseModel = purseModel;
   }

   /**
    * The SettingsModel argument is stored in ticketModel, even though the field name and the type
    * differ.
    */
   public static void setTicketModel(PursePayInViewModel viewModel, SettingsModel ticketModel) {
      viewModel.ticketModel = ticketModel;
   }

   public static void setMainScheduler(PursePayInViewModel viewModel, v scheduler) {
      viewModel.mainScheduler = scheduler;
   }
}
