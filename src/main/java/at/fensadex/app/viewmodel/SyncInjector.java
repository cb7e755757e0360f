/*
 * Injects nine collaborators into a DeepLinkPresenter: an InitDataRepository, a SettingsModel, a
 * CredentialsProvider, a PurseAboService, a StringResolver, a TicketService, a TokenProvider and
 * two Schedulers. Each static method writes its argument into one field of the given instance
 * without a null check; none relies on another having run, and a repeated call overwrites the
 * earlier value.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model.InitDataRepository;
import at.fensadex.app.model.SettingsModel;
import at.fensadex.app.model2.CredentialsProvider;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.StringResolver;
import at.fensadex.app.model2.TicketService;
import at.fensadex.app.model2.TokenProvider;


public final class SyncInjector {
  public static void injectGameRuleModel(DeepLinkPresenter instance, InitDataRepository gameRuleModel) {
    instance.gameRuleModel = gameRuleModel;
  }

  public static void injectInstallationTokenModel(DeepLinkPresenter instance,
      TokenProvider installationTokenModel) {
    instance.installationTokenModel = installationTokenModel;
  }

  /**
   * Both schedulers share the Scheduler type, so only the method chosen sets the right field.
   */
  public static void injectIoScheduler(DeepLinkPresenter instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  /**
   * Unlike the other setters here, the target field carries an m prefix: the TicketService goes
   * into mPlatformModel.
   */
  public static void injectPlatformModel(DeepLinkPresenter instance, TicketService platformModel) {
    instance.mPlatformModel = platformModel;
  }

  public static void injectMainScheduler(DeepLinkPresenter instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(DeepLinkPresenter instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  public static void injectResourceModel(DeepLinkPresenter instance, StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }

  public static void injectSecurityModel(DeepLinkPresenter instance,
      CredentialsProvider securityModel) {
    instance.securityModel = securityModel;
  }

  public static void injectSettingsModel(DeepLinkPresenter instance, SettingsModel settingsModel) {
    instance.settingsModel = settingsModel;
  }
}
