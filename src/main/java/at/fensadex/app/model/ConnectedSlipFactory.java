/*
 * A javax.inject Provider that builds a new BannerModel on each get() from the current values of a
 * BannerApi provider and a LoyaltyService provider; create wraps the two providers in a factory
 * and newInstance calls the constructor directly.
 */
package at.fensadex.app.model;

import at.fensadex.app.network.BannerApi;
import at.fensadex.app.model2.LoyaltyService;

import javax.inject.Provider;

public final class ConnectedSlipFactory implements Provider<BannerModel> {
  private final Provider<BannerApi> sourceProvider;

  private final Provider<LoyaltyService> betslipProvider;

  public ConnectedSlipFactory(Provider<BannerApi> sourceProvider, Provider<LoyaltyService> betslipProvider) {
    this.sourceProvider = sourceProvider;
    this.betslipProvider = betslipProvider;
  }

  @Override
  public BannerModel get() {
    // Both providers are queried again on every call, so whether instances are shared depends on
    // those providers.
    return newInstance(sourceProvider.get(), betslipProvider.get());
  }

  public static ConnectedSlipFactory create(Provider<BannerApi> sourceProvider, Provider<LoyaltyService> betslipProvider) {
    return new ConnectedSlipFactory(sourceProvider, betslipProvider);
  }

  /** Proxies {@link BannerModel#BannerModel(BannerApi,LoyaltyService)}. */
  public static BannerModel newInstance(BannerApi source, LoyaltyService betslip) {
    return new BannerModel(source, betslip);
  }
}
