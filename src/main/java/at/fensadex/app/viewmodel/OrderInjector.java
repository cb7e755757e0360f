/*
 * Single static setter that stores a StringResolver in a TransactionItemViewModel's resourceModel
 * field, unchecked.
 */
package at.fensadex.app.viewmodel;

import at.fensadex.app.model2.StringResolver;

public final class OrderInjector {
  public static void injectResourceModel(TransactionItemViewModel instance,
      StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }
}
