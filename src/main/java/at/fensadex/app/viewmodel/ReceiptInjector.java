/*
 * Single static setter storing a StringResolver in a PayoutViewModel's resourceModel field,
 * without checks.
 */
package at.fensadex.app.viewmodel;

import at.fensadex.app.model2.StringResolver;

public final class ReceiptInjector {
  public static void injectResourceModel(PayoutViewModel instance, StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }
}
