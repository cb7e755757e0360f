/*
 * Supplies five collaborators: the TicketService kept as platformModel, the purse service, a
 * SettingsModel, and the io and main RxJava schedulers. Each setter assigns without checks, so
 * null is accepted.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model.SettingsModel;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.TicketService;


/**
 * Writes EPurseViewModel fields directly, from outside its constructor.
 */
public final class PursePayInFieldSetters {
   public static void setIoScheduler(EPurseViewModel viewModel, Scheduler scheduler) {
      viewModel.ioScheduler = scheduler;
   }

   public static void setPlatformModel(EPurseViewModel viewModel, TicketService platformModel) {
      viewModel.platformModel = platformModel;
   }

   public static void setPurseModel(EPurseViewModel viewModel, PurseAboService purseModel) {
      viewModel.purseModel = purseModel;
   }

   /**
    * The parameter is a SettingsModel, yet it lands in the field named ticketModel.
    */
   public static void setTicketModel(EPurseViewModel viewModel, SettingsModel ticketModel) {
      viewModel.ticketModel = ticketModel;
   }

   public static void setMainScheduler(EPurseViewModel viewModel, Scheduler scheduler) {
      viewModel.mainScheduler = scheduler;
   }
}
