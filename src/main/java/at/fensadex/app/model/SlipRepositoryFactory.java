package at.fensadex.app.model;

import android.content.Context;

import at.fensadex.app.network.PlatformApi;
import at.fensadex.app.model2.LoyaltyService;
import at.fensadex.app.model2.TokenProvider;

import m.b.v;

import n.a.a;

/**
 * Provider that creates a new PlatformModel on every get(). Nothing is cached here; each
 * dependency is fetched from its own provider on each call.
 */
public final class SlipRepositoryFactory implements a<PlatformModel> {
  private final a<Context> contextProvider;

  /**
   * okHttpProvider and retrofitProvider have the same type. Swapping them anywhere still compiles
   * but hands each value to the other constructor slot.
   */
  private final a<v> okHttpProvider;

  private final a<v> retrofitProvider;

  private final a<PlatformApi> platformServiceProvider;

  private final a<SecurityModel> slipStorageProvider;

  private final a<TokenProvider> installationTokenProvider;

  private final a<LoyaltyService> slipRepositoryProvider;

  public SlipRepositoryFactory(
      a<Context> contextProvider,
      a<v> okHttpProvider,
      a<v> retrofitProvider,
      a<PlatformApi> platformServiceProvider,
      a<SecurityModel> slipStorageProvider,
      a<TokenProvider> installationTokenProvider,
      a<LoyaltyService> slipRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.okHttpProvider = okHttpProvider;
    this.retrofitProvider = retrofitProvider;
    this.platformServiceProvider = platformServiceProvider;
    this.slipStorageProvider = slipStorageProvider;
    this.installationTokenProvider = installationTokenProvider;
    this.slipRepositoryProvider = slipRepositoryProvider;
  }

  @Override
  public PlatformModel get() {
    // Argument order must match the PlatformModel constructor exactly. Because the second and
    // third arguments share a type, the compiler cannot catch a mix-up.
    return newInstance(
        contextProvider.get(),
        okHttpProvider.get(),
        retrofitProvider.get(),
        platformServiceProvider.get(),
        slipStorageProvider.get(),
        installationTokenProvider.get(),
        slipRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; it exists so callers can build the factory without naming the
   * class.
   */
  public static SlipRepositoryFactory create(
      a<Context> contextProvider,
      a<v> okHttpProvider,
      a<v> retrofitProvider,
      a<PlatformApi> platformServiceProvider,
      a<SecurityModel> slipStorageProvider,
      a<TokenProvider> installationTokenProvider,
      a<LoyaltyService> slipRepositoryProvider) {
    return new SlipRepositoryFactory(
        contextProvider,
        okHttpProvider,
        retrofitProvider,
        platformServiceProvider,
        slipStorageProvider,
        installationTokenProvider,
        slipRepositoryProvider);
  }

  /**
   * Proxies {@link PlatformModel#PlatformModel(Context,v,v,PlatformApi,SecurityModel,TokenProvider,LoyaltyService)}.
   */
  public static PlatformModel newInstance(
      Context context,
      v okHttp,
      v retrofit,
      PlatformApi platformService,
      SecurityModel slipStorage,
      TokenProvider installationToken,
      LoyaltyService slipRepository) {
    // Passes the arguments through unchanged and in the same order.
    return new PlatformModel(
        context,
        okHttp,
        retrofit,
        platformService,
        slipStorage,
        installationToken,
        slipRepository);
  }
}
