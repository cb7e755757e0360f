/*
 * Gives injection a StoreLocatorService taken from NetworkModule, with a null check between the
 * module and the consumer.
 */
package at.fensadex.app.factory;

import dagger.internal.Preconditions;
import at.fensadex.app.network.StoreLocatorService;

import javax.inject.Provider;

/**
 * Supplies StoreLocatorService via provideStoreService. It takes no CertificatePinner, keeps no instance, and
 * calls the module on every get().
 */
public final class StoreLocatorServiceProvider implements Provider<StoreLocatorService> {
  private final NetworkModule component;

  public StoreLocatorServiceProvider(NetworkModule component) {
    this.component = component;
  }

  @Override
  public StoreLocatorService get() {
    // get() and the static method share one path, so both apply the same null check.
    return provideStoreLocatorService(component);
  }

  /**
   * create only stores the module; provideStoreService is not called until get() runs.
   */
  public static StoreLocatorServiceProvider create(NetworkModule component) {
    return new StoreLocatorServiceProvider(component);
  }

  public static StoreLocatorService provideStoreLocatorService(NetworkModule instance) {
    StoreLocatorService result = instance.provideStoreService();
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
