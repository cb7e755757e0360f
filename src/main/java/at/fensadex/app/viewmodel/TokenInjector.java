/*
 * Single static setter that stores a PurseAboService in a PurchaseResultViewModel, unchecked.
 */
package at.fensadex.app.viewmodel;

import at.fensadex.app.model2.PurseAboService;

public final class TokenInjector {
  public static void injectPurseModel(PurchaseResultViewModel instance,
      PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }
}
