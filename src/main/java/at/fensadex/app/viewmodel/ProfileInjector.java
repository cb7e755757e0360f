/*
 * Writes seven dependencies into a CreateTicketViewModel: a GameInfoProvider, an
 * InitDataRepository, a GameListService, a PurseAboService, a StringResolver and two Schedulers.
 * Each static method stores its argument in one field of the given instance without any check, so
 * null is accepted and a second call overwrites; the methods share no state and need no order.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model.InitDataRepository;
import at.fensadex.app.model.GameListService;
import at.fensadex.app.model2.GameInfoProvider;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.StringResolver;


public final class ProfileInjector {
  public static void injectGameInfoProvider(CreateTicketViewModel instance,
      GameInfoProvider gameInfoProvider) {
    instance.gameInfoProvider = gameInfoProvider;
  }

  public static void injectGameRuleModel(CreateTicketViewModel instance,
      InitDataRepository gameRuleModel) {
    instance.gameRuleModel = gameRuleModel;
  }

  /**
   * Both schedulers are plain Scheduler values; only the chosen method keeps them apart.
   */
  public static void injectIoScheduler(CreateTicketViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectLotteryDataServiceModel(CreateTicketViewModel instance,
      GameListService lotteryDataServiceModel) {
    instance.lotteryDataServiceModel = lotteryDataServiceModel;
  }

  public static void injectMainScheduler(CreateTicketViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectPurseModel(CreateTicketViewModel instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  public static void injectResourceModel(CreateTicketViewModel instance,
      StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }
}
