/*
 * Assigns PurseBalanceViewModel's resourceModel field from outside that class; null is stored as
 * it is.
 */
package at.fensadex.app.viewmodel;

import at.fensadex.app.model2.StringResolver;

public final class PurseBalanceFieldSetters {
   public static void setResourceModel(PurseBalanceViewModel viewModel, StringResolver resourceModel) {
      viewModel.resourceModel = resourceModel;
   }
}
