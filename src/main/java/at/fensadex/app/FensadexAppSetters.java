package at.fensadex.app;

import at.fensadex.app.model.SettingsModel;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.promotions.PromotionManager;

import io.reactivex.Scheduler;

/**
 * Each setter writes the FensadexApp field named in its body, which differs from its parameter
 * name. Nothing is checked for null.
 */
public final class FensadexAppSetters {
  public static void setEventBus(FensadexApp instance, Scheduler eventBus) {
    instance.unusedViewModelTwo = eventBus;
  }

  public static void setNetworkService(FensadexApp instance,
      SettingsModel networkService) {
    instance.settingsModel = networkService;
  }

  public static void setBusClient(FensadexApp instance, Scheduler busClient) {
    instance.unusedViewModelOne = busClient;
  }

  public static void setAppModule(FensadexApp instance, PromotionManager appModule) {
    instance.promotionHandler = appModule;
  }

  public static void setStorageService(FensadexApp instance,
      PurseAboService storageService) {
    instance.unusedModelThree = storageService;
  }
}
