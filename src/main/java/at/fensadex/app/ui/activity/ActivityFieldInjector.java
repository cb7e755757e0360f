/*
 * Static helpers that each write one dependency straight into a BaseActivity field, with no
 * checks. The method names do not match the fields: injectTicketStore sets configModel,
 * injectPreferenceStore sets promotionHandler, injectSettingsProvider sets purseModel and
 * injectRemoteClient sets trackingModel.
 */
package at.fensadex.app.ui.activity;

import at.fensadex.app.model2.AppSettings;
import at.fensadex.app.model2.EventListener;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.promotions.PromotionManager;

public final class ActivityFieldInjector {

  public static void injectTicketStore(BaseActivity instance, AppSettings ticketStore) {
    instance.configModel = ticketStore;
  }

  public static void injectPreferenceStore(BaseActivity instance, PromotionManager preferenceStore) {
    instance.promotionHandler = preferenceStore;
  }

  public static void injectSettingsProvider(BaseActivity instance, PurseAboService settingsProvider) {
    instance.purseModel = settingsProvider;
  }

  public static void injectRemoteClient(BaseActivity instance, EventListener remoteClient) {
    instance.trackingModel = remoteClient;
  }
}
