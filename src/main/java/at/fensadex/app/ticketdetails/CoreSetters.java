/*
 * Writes each of the nine dependency fields of TicketDetailsViewModel from outside the class: two
 * RxJava schedulers, the ticket, purse, settings, budget and string-resolver services, the ticket
 * repository and SharedPreferences. Each setter is a single assignment with no check for null or
 * for repeat calls, so the view model only has a dependency once its setter has run, and a second
 * call replaces the first value.
 */
package at.fensadex.app.ticketdetails;

import android.content.SharedPreferences;

import at.fensadex.app.model.BudgetTracker;
import at.fensadex.app.model.SettingsModel;
import at.fensadex.app.model.TicketRepository;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.StringResolver;
import at.fensadex.app.model2.TicketService;

import io.reactivex.Scheduler;

public final class CoreSetters {
   public static void setIoScheduler(TicketDetailsViewModel viewModel, Scheduler scheduler) {
      viewModel.ioScheduler = scheduler;
   }

   public static void setPlatformModel(TicketDetailsViewModel viewModel, TicketService platformModel) {
      viewModel.platformModel = platformModel;
   }

   public static void setPurseModel(TicketDetailsViewModel viewModel, PurseAboService purseModel) {
      viewModel.purseModel = purseModel;
   }

   public static void setResourceModel(TicketDetailsViewModel viewModel, StringResolver resourceModel) {
      viewModel.resourceModel = resourceModel;
   }

   public static void setSettingsModel(TicketDetailsViewModel viewModel, SettingsModel settingsModel) {
      viewModel.settingsModel = settingsModel;
   }

   /**
    * The repository is stored in the field named ticketModel, not in a field named after the
    * repository.
    */
   public static void setTicketRepository(TicketDetailsViewModel viewModel, TicketRepository ticketRepository) {
      viewModel.ticketModel = ticketRepository;
   }

   public static void setPreferences(TicketDetailsViewModel viewModel, SharedPreferences sharedPreferences) {
      viewModel.sharedPrefs = sharedPreferences;
   }

   public static void setMainScheduler(TicketDetailsViewModel viewModel, Scheduler scheduler) {
      viewModel.mainScheduler = scheduler;
   }

   public static void setBudgetModel(TicketDetailsViewModel viewModel, BudgetTracker budgetModel) {
      viewModel.budgetModel = budgetModel;
   }
}
