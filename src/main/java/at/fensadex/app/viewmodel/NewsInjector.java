/*
 * Writes five dependencies into a FreeScratchTicketViewModel: a TokenProvider, a TicketService, a
 * StringResolver and two Schedulers. Each static method assigns one field of the given instance;
 * none checks for null, and a later call replaces the earlier value.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.StringResolver;
import at.fensadex.app.model2.TicketService;
import at.fensadex.app.model2.TokenProvider;


public final class NewsInjector {
  public static void injectInstallationTokenModel(FreeScratchTicketViewModel instance,
      TokenProvider installationTokenModel) {
    instance.installationTokenModel = installationTokenModel;
  }

  /**
   * Same Scheduler type as injectMainScheduler, so the compiler cannot tell the two apart.
   */
  public static void injectIoScheduler(FreeScratchTicketViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(FreeScratchTicketViewModel instance,
      Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPlatformModel(FreeScratchTicketViewModel instance,
      TicketService platformModel) {
    instance.platformModel = platformModel;
  }

  public static void injectResourceModel(FreeScratchTicketViewModel instance,
      StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }
}
