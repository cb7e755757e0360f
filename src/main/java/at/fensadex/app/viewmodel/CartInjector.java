/*
 * Assigns a StringResolver, SharedPreferences and an EventListener to the matching fields of a
 * PromotionViewModel; each static method is one unchecked assignment.
 */
package at.fensadex.app.viewmodel;

import android.content.SharedPreferences;

import at.fensadex.app.model2.EventListener;
import at.fensadex.app.model2.StringResolver;

public final class CartInjector {
  public static void injectResourceModel(PromotionViewModel instance,
      StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }

  /**
   * Stores the reference itself, so the view model shares the caller's preferences object.
   */
  public static void injectSharedPreferences(PromotionViewModel instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectTrackingModel(PromotionViewModel instance,
      EventListener trackingModel) {
    instance.trackingModel = trackingModel;
  }
}
