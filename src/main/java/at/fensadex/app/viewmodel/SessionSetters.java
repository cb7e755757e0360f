/*
 * All of these setters target MyTicketsViewModel, writing its nine dependency fields from outside
 * the class: the betslip, ticket, settings and budget services, the string resolver, an
 * EventListener as trackingModel, SharedPreferences, and the io and main RxJava schedulers. Every
 * setter is one assignment with no null check and no enforced order, so the view model has a
 * dependency only once its setter has run.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import android.content.SharedPreferences;

import at.fensadex.app.model.BetslipService;
import at.fensadex.app.model.BudgetTracker;
import at.fensadex.app.model.SettingsModel;
import at.fensadex.app.model2.EventListener;
import at.fensadex.app.model2.StringResolver;
import at.fensadex.app.model2.TicketService;


public final class SessionSetters {
   public static void setBetslipModel(MyTicketsViewModel viewModel, BetslipService betslipModel) {
      viewModel.betslipModel = betslipModel;
   }

   public static void setIoScheduler(MyTicketsViewModel viewModel, Scheduler scheduler) {
      viewModel.ioScheduler = scheduler;
   }

   /**
    * The TicketService is stored under the field name platformModel.
    */
   public static void setPlatformModel(MyTicketsViewModel viewModel, TicketService platformModel) {
      viewModel.platformModel = platformModel;
   }

   public static void setResourceModel(MyTicketsViewModel viewModel, StringResolver resourceModel) {
      viewModel.resourceModel = resourceModel;
   }

   public static void setSettingsModel(MyTicketsViewModel viewModel, SettingsModel settingsModel) {
      viewModel.settingsModel = settingsModel;
   }

   public static void setTrackingModel(MyTicketsViewModel viewModel, EventListener trackingModel) {
      viewModel.trackingModel = trackingModel;
   }

   public static void setPreferences(MyTicketsViewModel viewModel, SharedPreferences sharedPreferences) {
      viewModel.sharedPreferences = sharedPreferences;
   }

   public static void setMainScheduler(MyTicketsViewModel viewModel, Scheduler scheduler) {
      viewModel.mainScheduler = scheduler;
   }

   public static void setBudgetModel(MyTicketsViewModel viewModel, BudgetTracker budgetModel) {
      viewModel.budgetModel = budgetModel;
   }
}
