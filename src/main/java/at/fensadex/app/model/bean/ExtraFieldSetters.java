/*
 * Assigns TicketDetailsViewModel's resourceModel field directly from outside the class; a null
 * argument is stored unchanged.
 */
package at.fensadex.app.model.bean;

import at.fensadex.app.model2.StringResolver;

public final class ExtraFieldSetters {
   public static void setResourceModel(TicketDetailsViewModel viewModel, StringResolver resourceModel) {
      viewModel.resourceModel = resourceModel;
   }
}
