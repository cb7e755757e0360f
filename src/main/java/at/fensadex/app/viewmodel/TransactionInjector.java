/*
 * Assigns five dependencies to a PursePayoutViewModel: two Schedulers, a TicketService, a
 * PurseAboService and a StringResolver. Each static method writes one field of the given instance
 * without checks, and no call depends on another.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.StringResolver;
import at.fensadex.app.model2.TicketService;


public final class TransactionInjector {
  public static void injectIoScheduler(PursePayoutViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(PursePayoutViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  /**
   * The TicketService argument is stored in the field named payoutModel.
   */
  public static void injectPayoutModel(PursePayoutViewModel instance, TicketService payoutModel) {
    instance.payoutModel = payoutModel;
  }

  public static void injectPurseModel(PursePayoutViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  public static void injectResourceModel(PursePayoutViewModel instance,
      StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }
}
