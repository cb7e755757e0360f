package at.fensadex.app.viewmodel;

import at.fensadex.app.model2.StoreService;
import at.fensadex.app.model2.StringResolver;

import m.b.v;

/**
 * Direct field writers for StoreFinderViewModel. ioScheduler and mainScheduler take the same type,
 * so swapping the two calls still compiles.
 */
public final class StoreFinderFieldSetters {
   public static void setIoScheduler(StoreFinderViewModel viewModel, v scheduler) {
      viewModel.ioScheduler = scheduler;
   }

   public static void setResourceModel(StoreFinderViewModel viewModel, StringResolver resourceModel) {
      viewModel.resourceModel = resourceModel;
   }

   public static void setStoreModel(StoreFinderViewModel viewModel, StoreService storeModel) {
      viewModel.storeModel = storeModel;
   }

   public static void setMainScheduler(StoreFinderViewModel viewModel, v scheduler) {
      viewModel.mainScheduler = scheduler;
   }
}
