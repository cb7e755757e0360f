package at.fensadex.app.factory;

import dagger.internal.Preconditions;
import at.fensadex.app.network.DownloadService;

import javax.inject.Provider;

/**
 * Supplies DownloadService from NetworkModule. Unlike the API providers it takes no CertificatePinner, and
 * each get() calls the module afresh.
 */
public final class DownloadServiceProvider implements Provider<DownloadService> {
  private final NetworkModule component;

  public DownloadServiceProvider(NetworkModule component) {
    this.component = component;
  }

  @Override
  public DownloadService get() {
    return provideDownloadService(component);
  }

  public static DownloadServiceProvider create(NetworkModule component) {
    return new DownloadServiceProvider(component);
  }

  public static DownloadService provideDownloadService(NetworkModule instance) {
    DownloadService result = instance.provideDownloadService();
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
