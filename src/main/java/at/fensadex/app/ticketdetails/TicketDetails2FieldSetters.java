/*
 * Sets TicketDetailsViewModel2's resource resolver, which that class keeps in a field named
 * resouceModel.
 */
package at.fensadex.app.ticketdetails;

import at.fensadex.app.model2.StringResolver;

public final class TicketDetails2FieldSetters {
   public static void setResourceModel(TicketDetailsViewModel2 viewModel, StringResolver resourceModel) {
      viewModel.resouceModel = resourceModel;
   }
}
