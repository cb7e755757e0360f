/*
 * Sets four dependency fields of an ApkDownloadViewModel: a DocumentDownloader, a
 * ProgressInterceptor and two Schedulers. Each static method stores its argument as is, without
 * checks.
 */
package at.fensadex.app.viewmodel;

import io.reactivex.Scheduler;
import at.fensadex.app.network.interceptors.ProgressInterceptor;
import at.fensadex.app.model2.DocumentDownloader;


public final class MessageInjector {
  public static void injectDownloadModel(ApkDownloadViewModel instance,
      DocumentDownloader downloadModel) {
    instance.downloadModel = downloadModel;
  }

  /**
   * Stores the interceptor reference itself, so the view model and the caller share one
   * ProgressInterceptor object.
   */
  public static void injectDownloadProgressInterceptor(ApkDownloadViewModel instance,
      ProgressInterceptor downloadProgressInterceptor) {
    instance.downloadProgressInterceptor = downloadProgressInterceptor;
  }

  public static void injectIoScheduler(ApkDownloadViewModel instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(ApkDownloadViewModel instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }
}
