/*
 * Gives StoreFinderViewModel its store service, string resolver and the io and main RxJava
 * schedulers by assigning its fields from outside the class; each setter accepts null and a repeat
 * call overwrites.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.model2.StoreService;
import at.fensadex.app.model2.StringResolver;


public final class StoreFinderFieldSetters {
   public static void setIoScheduler(StoreFinderViewModel viewModel, Scheduler scheduler) {
      viewModel.ioScheduler = scheduler;
   }

   public static void setResourceModel(StoreFinderViewModel viewModel, StringResolver resourceModel) {
      viewModel.resourceModel = resourceModel;
   }

   public static void setStoreModel(StoreFinderViewModel viewModel, StoreService storeModel) {
      viewModel.storeModel = storeModel;
   }

   public static void setMainScheduler(StoreFinderViewModel viewModel, Scheduler scheduler) {
      viewModel.mainScheduler = scheduler;
   }
}
