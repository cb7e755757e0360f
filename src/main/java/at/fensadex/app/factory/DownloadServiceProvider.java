package at.fensadex.app.factory;

import at.fensadex.app.network.DownloadService;

import n.a.a;

/**
 * Supplies DownloadService from NetworkModule. Unlike the API providers it takes no o.h_2, and
 * each get() calls the module afresh.
 */
public final class DownloadServiceProvider implements a<DownloadService> {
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
    l.a.b.c(result);
    return result;
  }
}
