/*
 * A javax.inject Provider that builds a new BannerLoader on each get() from two Scheduler
 * providers and a BannerApi provider; create wraps the providers in a factory and newInstance
 * calls the constructor directly.
 */
package at.fensadex.app.model;

import io.reactivex.Scheduler;
import at.fensadex.app.network.BannerApi;


import javax.inject.Provider;

public final class SlipSyncFactory implements Provider<BannerLoader> {
  private final Provider<Scheduler> httpClientProvider;

  private final Provider<Scheduler> retrofitProvider;

  private final Provider<BannerApi> sessionProvider;

  public SlipSyncFactory(
      Provider<Scheduler> httpClientProvider,
      Provider<Scheduler> retrofitProvider,
      Provider<BannerApi> sessionProvider) {
    this.httpClientProvider = httpClientProvider;
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BannerLoader get() {
    // The two Scheduler values share a type, so their order here alone decides which constructor
    // parameter each fills.
    return newInstance(
        httpClientProvider.get(), retrofitProvider.get(), sessionProvider.get());
  }

  public static SlipSyncFactory create(
      Provider<Scheduler> httpClientProvider,
      Provider<Scheduler> retrofitProvider,
      Provider<BannerApi> sessionProvider) {
    return new SlipSyncFactory(httpClientProvider, retrofitProvider, sessionProvider);
  }

  /** Proxies {@link BannerLoader#BannerLoader(Scheduler,Scheduler,BannerApi)}. */
  public static BannerLoader newInstance(
      Scheduler httpClient, Scheduler retrofit, BannerApi session) {
    return new BannerLoader(httpClient, retrofit, session);
  }
}
