package at.fensadex.app.factory;

import dagger.internal.Preconditions;
import at.fensadex.app.network.GeoIpService;

import javax.inject.Provider;

/**
 * Supplies GeoIpService via provideCheckService and takes no CertificatePinner. Nothing is cached, so every
 * get() reaches the module.
 */
public final class GeoIpServiceProvider implements Provider<GeoIpService> {
  private final NetworkModule component;

  public GeoIpServiceProvider(NetworkModule component) {
    this.component = component;
  }

  @Override
  public GeoIpService get() {
    return provideGeoIpService(component);
  }

  public static GeoIpServiceProvider create(NetworkModule component) {
    return new GeoIpServiceProvider(component);
  }

  public static GeoIpService provideGeoIpService(NetworkModule instance) {
    GeoIpService result = instance.provideCheckService();
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
