/*
 * Sets three fields of a PromotionViewModel3, one per static method, storing each argument
 * unchecked; repeat calls overwrite.
 */
package at.fensadex.app.viewmodel;

import android.content.SharedPreferences;

import at.fensadex.app.model2.EventListener;
import at.fensadex.app.model2.StringResolver;

public final class ReportInjector {
  public static void injectResourceModel(PromotionViewModel3 instance,
      StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }

  /**
   * Stores the SharedPreferences argument in the field named sharedPreferences.
   */
  public static void injectPreferences(PromotionViewModel3 instance,
      SharedPreferences preferences) {
    instance.sharedPreferences = preferences;
  }

  public static void injectTrackingModel(PromotionViewModel3 instance,
      EventListener trackingModel) {
    instance.trackingModel = trackingModel;
  }
}
