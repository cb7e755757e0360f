/*
 * Sets seven dependency fields of a PurseViewModel: two Schedulers, a TicketService, a
 * PurseAboService, a StringResolver, a SettingsModel and an EventListener. Each static method is
 * one direct, unchecked assignment, and the methods need no particular order.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model.SettingsModel;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.StringResolver;
import at.fensadex.app.model2.EventListener;
import at.fensadex.app.model2.TicketService;


public final class SettingsInjector {
  /**
   * The TicketService argument is stored in the field named aboModel.
   */
  public static void injectAboModel(PurseViewModel instance, TicketService aboModel) {
    instance.aboModel = aboModel;
  }

  public static void injectIoScheduler(PurseViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(PurseViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(PurseViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  public static void injectResourceModel(PurseViewModel instance, StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }

  /**
   * The SettingsModel argument is stored in the field named ticketModel.
   */
  public static void injectTicketModel(PurseViewModel instance, SettingsModel ticketModel) {
    instance.ticketModel = ticketModel;
  }

  public static void injectTrackingModel(PurseViewModel instance, EventListener trackingModel) {
    instance.trackingModel = trackingModel;
  }
}
