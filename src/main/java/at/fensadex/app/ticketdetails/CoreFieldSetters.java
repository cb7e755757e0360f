/*
 * Assigns the resourceModel field of an AttentionItemViewModel from outside that class, storing
 * null unchanged.
 */
package at.fensadex.app.ticketdetails;

import at.fensadex.app.model2.StringResolver;

public final class CoreFieldSetters {
   public static void setResourceModel(AttentionItemViewModel viewModel, StringResolver resourceModel) {
      viewModel.resourceModel = resourceModel;
   }
}
