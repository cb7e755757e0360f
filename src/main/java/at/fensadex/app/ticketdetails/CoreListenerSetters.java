/*
 * Static setters that write four non-private fields of a BannerViewModel: the banner service, the
 * token provider, and the two RxJava schedulers stored as ioScheduler and mainScheduler. Nothing
 * here checks for null or enforces an order of calls.
 */
package at.fensadex.app.ticketdetails;

import at.fensadex.app.model2.BannerService;
import at.fensadex.app.model2.TokenProvider;

import io.reactivex.Scheduler;

public final class CoreListenerSetters {
   public static void setBannerModel(BannerViewModel viewModel, BannerService bannerModel) {
      viewModel.bannerModel = bannerModel;
   }

   public static void setInstallationTokenModel(BannerViewModel viewModel, TokenProvider installationTokenModel) {
      viewModel.installationTokenModel = installationTokenModel;
   }

   public static void setIoScheduler(BannerViewModel viewModel, Scheduler scheduler) {
      viewModel.ioScheduler = scheduler;
   }

   public static void setMainScheduler(BannerViewModel viewModel, Scheduler scheduler) {
      viewModel.mainScheduler = scheduler;
   }
}
