package at.fensadex.app.factory;

import at.fensadex.app.network.StoreLocatorService;

import n.a.a;

/**
 * Supplies StoreLocatorService via provideStoreService. It takes no o.h_2, keeps no instance, and
 * calls the module on every get().
 */
public final class StoreLocatorServiceProvider implements a<StoreLocatorService> {
  private final NetworkModule component;

  public StoreLocatorServiceProvider(NetworkModule component) {
    this.component = component;
  }

  @Override
  public StoreLocatorService get() {
    return provideStoreLocatorService(component);
  }

  public static StoreLocatorServiceProvider create(NetworkModule component) {
    return new StoreLocatorServiceProvider(component);
  }

  public static StoreLocatorService provideStoreLocatorService(NetworkModule instance) {
    StoreLocatorService result = instance.provideStoreService();
    l.a.b.c(result);
    return result;
  }
}
