/*
 * Writes the two RxJava schedulers and the string resolver into FreeTicketContainerViewModel's
 * fields from outside the class; each call is one assignment, so null is stored and repeated calls
 * overwrite.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.StringResolver;


public final class FieldSetters {
   public static void setIoScheduler(FreeTicketContainerViewModel viewModel, Scheduler scheduler) {
      viewModel.ioScheduler = scheduler;
   }

   public static void setResourceModel(FreeTicketContainerViewModel viewModel, StringResolver resourceModel) {
      viewModel.resourceModel = resourceModel;
   }

   public static void setMainScheduler(FreeTicketContainerViewModel viewModel, Scheduler scheduler) {
      viewModel.mainScheduler = scheduler;
   }
}
