/*
 * Injects eight collaborators into a PursePayInViewModel: an AppSettings, a SessionHandler, a
 * TokenProvider, a CredentialsProvider, a PurseAboService, a StringResolver and two Schedulers.
 * Each static method performs one field assignment on the given instance; none checks its
 * argument, none depends on another having run, and a second call overwrites the field.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.AppSettings;
import at.fensadex.app.model2.CredentialsProvider;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.SessionHandler;
import at.fensadex.app.model2.StringResolver;
import at.fensadex.app.model2.TokenProvider;


public final class CheckoutInjector {
  public static void injectAppConfigModel(PursePayInViewModel instance,
      AppSettings appConfigModel) {
    instance.appConfigModel = appConfigModel;
  }

  /**
   * The SessionHandler argument is stored in the field named geoCheckModel.
   */
  public static void injectGeoCheckModel(PursePayInViewModel instance, SessionHandler geoCheckModel) {
    instance.geoCheckModel = geoCheckModel;
  }

  public static void injectInstallationTokenModel(PursePayInViewModel instance,
      TokenProvider installationTokenModel) {
    instance.installationTokenModel = installationTokenModel;
  }

  /**
   * Same parameter type as injectMainScheduler; which field is set depends only on the method
   * called.
   */
  public static void injectIoScheduler(PursePayInViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(PursePayInViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(PursePayInViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  public static void injectResourceModel(PursePayInViewModel instance, StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }

  public static void injectSecurityModel(PursePayInViewModel instance,
      CredentialsProvider securityModel) {
    instance.securityModel = securityModel;
  }
}
