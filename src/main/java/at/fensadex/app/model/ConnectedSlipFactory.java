package at.fensadex.app.model;

import at.fensadex.app.network.BannerApi;
import at.fensadex.app.model2.LoyaltyService;

import n.a.a;

/**
 * Provider that creates a new BannerModel on every get(). Nothing is cached here, so any scoping
 * comes from the two injected providers.
 */
public final class ConnectedSlipFactory implements a<BannerModel> {
  private final a<BannerApi> sourceProvider;

  private final a<LoyaltyService> betslipProvider;

  public ConnectedSlipFactory(a<BannerApi> sourceProvider, a<LoyaltyService> betslipProvider) {
    this.sourceProvider = sourceProvider;
    this.betslipProvider = betslipProvider;
  }

  @Override
  public BannerModel get() {
    // Both providers are asked for a value on each call, in constructor order.
    return newInstance(sourceProvider.get(), betslipProvider.get());
  }

  public static ConnectedSlipFactory create(a<BannerApi> sourceProvider, a<LoyaltyService> betslipProvider) {
    return new ConnectedSlipFactory(sourceProvider, betslipProvider);
  }

  /** Proxies {@link BannerModel#BannerModel(BannerApi,LoyaltyService)}. */
  public static BannerModel newInstance(BannerApi source, LoyaltyService betslip) {
    return new BannerModel(source, betslip);
  }
}
