/*
 * Supplies a GameListService built from a LotteryDataService client and AppSettings. get resolves
 * both providers on each call and passes them to newInstance, which constructs a new service.
 */
package at.fensadex.app.model;

import lottery.data.api.LotteryDataService;
import at.fensadex.app.model2.AppSettings;

import javax.inject.Provider;

public final class ProviderBackedFactory implements Provider<GameListService> {
  private final Provider<LotteryDataService> clientProvider;

  private final Provider<AppSettings> serviceProvider;

  public ProviderBackedFactory(
      Provider<LotteryDataService> clientProvider, Provider<AppSettings> serviceProvider) {
    this.clientProvider = clientProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GameListService get() {
    return newInstance(clientProvider.get(), serviceProvider.get());
  }

  public static ProviderBackedFactory create(
      Provider<LotteryDataService> clientProvider, Provider<AppSettings> serviceProvider) {
    return new ProviderBackedFactory(clientProvider, serviceProvider);
  }

  /**
   * Usable without providers when both dependencies are already available.
   */
  public static GameListService newInstance(LotteryDataService client, AppSettings service) {
    return new GameListService(client, service);
  }
}
