package at.fensadex.app.model;

import at.fensadex.app.model2.AppSettings;

import n.a.a;

/**
 * Produces a new GameListService on each get call, using the current values from both suppliers.
 */
public final class ProviderBackedFactory implements a {
  private final a<k.c.a.a.a> clientProvider;

  private final a<AppSettings> serviceProvider;

  public ProviderBackedFactory(
      a<k.c.a.a.a> clientProvider, a<AppSettings> serviceProvider) {
    this.clientProvider = clientProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GameListService get() {
    return newInstance(clientProvider.get(), serviceProvider.get());
  }

  public static ProviderBackedFactory create(
      a<k.c.a.a.a> clientProvider, a<AppSettings> serviceProvider) {
    return new ProviderBackedFactory(clientProvider, serviceProvider);
  }

  public static GameListService newInstance(k.c.a.a.a client, AppSettings service) {
    return new GameListService(client, service);
  }
}
