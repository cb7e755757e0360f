/*
 * A javax.inject Provider that builds a new PlatformModel on each get(), pulling one value from
 * each of its seven providers and passing them in constructor order. create wraps the providers in
 * a factory, and newInstance calls the PlatformModel constructor directly with ready values. The
 * two Scheduler providers share a type, so only their position tells them apart.
 */
package at.fensadex.app.model;

import io.reactivex.Scheduler;
import android.content.Context;

import at.fensadex.app.network.PlatformApi;
import at.fensadex.app.model2.LoyaltyService;
import at.fensadex.app.model2.TokenProvider;


import javax.inject.Provider;

public final class SlipRepositoryFactory implements Provider<PlatformModel> {
  private final Provider<Context> contextProvider;

  /**
   * This Scheduler becomes the second constructor argument and the next one the third; nothing but
   * position distinguishes them.
   */
  private final Provider<Scheduler> okHttpProvider;

  private final Provider<Scheduler> retrofitProvider;

  private final Provider<PlatformApi> platformServiceProvider;

  private final Provider<SecurityModel> slipStorageProvider;

  private final Provider<TokenProvider> installationTokenProvider;

  private final Provider<LoyaltyService> slipRepositoryProvider;

  public SlipRepositoryFactory(
      Provider<Context> contextProvider,
      Provider<Scheduler> okHttpProvider,
      Provider<Scheduler> retrofitProvider,
      Provider<PlatformApi> platformServiceProvider,
      Provider<SecurityModel> slipStorageProvider,
      Provider<TokenProvider> installationTokenProvider,
      Provider<LoyaltyService> slipRepositoryProvider) {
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
    // Arguments are positional and must follow the PlatformModel constructor order; swapping the
    // two Scheduler values would still compile but give each the other's role.
    return newInstance(
        contextProvider.get(),
        okHttpProvider.get(),
        retrofitProvider.get(),
        platformServiceProvider.get(),
        slipStorageProvider.get(),
        installationTokenProvider.get(),
        slipRepositoryProvider.get());
  }

  public static SlipRepositoryFactory create(
      Provider<Context> contextProvider,
      Provider<Scheduler> okHttpProvider,
      Provider<Scheduler> retrofitProvider,
      Provider<PlatformApi> platformServiceProvider,
      Provider<SecurityModel> slipStorageProvider,
      Provider<TokenProvider> installationTokenProvider,
      Provider<LoyaltyService> slipRepositoryProvider) {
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
   * Proxies {@link PlatformModel#PlatformModel(Context,Scheduler,Scheduler,PlatformApi,SecurityModel,TokenProvider,LoyaltyService)}.
   */
  public static PlatformModel newInstance(
      Context context,
      Scheduler okHttp,
      Scheduler retrofit,
      PlatformApi platformService,
      SecurityModel slipStorage,
      TokenProvider installationToken,
      LoyaltyService slipRepository) {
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
