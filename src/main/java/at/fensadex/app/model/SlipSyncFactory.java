package at.fensadex.app.model;

import at.fensadex.app.network.BannerApi;

import m.b.v;

import n.a.a;

/**
 * Provider that creates a new BannerLoader on every get(), fetching each dependency from its
 * provider on each call.
 */
public final class SlipSyncFactory implements a<BannerLoader> {
  /**
   * httpClientProvider and retrofitProvider share a type, so swapping them compiles but passes
   * each value to the other constructor slot.
   */
  private final a<v> httpClientProvider;

  private final a<v> retrofitProvider;

  private final a<BannerApi> sessionProvider;

  public SlipSyncFactory(
      a<v> httpClientProvider,
      a<v> retrofitProvider,
      a<BannerApi> sessionProvider) {
    this.httpClientProvider = httpClientProvider;
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BannerLoader get() {
    // Argument order must match the BannerLoader constructor.
    return newInstance(
        httpClientProvider.get(), retrofitProvider.get(), sessionProvider.get());
  }

  public static SlipSyncFactory create(
      a<v> httpClientProvider,
      a<v> retrofitProvider,
      a<BannerApi> sessionProvider) {
    return new SlipSyncFactory(httpClientProvider, retrofitProvider, sessionProvider);
  }

  /** Proxies {@link BannerLoader#BannerLoader(v,v,BannerApi)}. */
  public static BannerLoader newInstance(
      v httpClient, v retrofit, BannerApi session) {
    return new BannerLoader(httpClient, retrofit, session);
  }
}
