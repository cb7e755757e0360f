package at.fensadex.app.factory;

import at.fensadex.app.network.GeoIpService;

import n.a.a;

/**
 * Supplies GeoIpService via provideCheckService and takes no o.h_2. Nothing is cached, so every
 * get() reaches the module.
 */
public final class GeoIpServiceProvider implements a<GeoIpService> {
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
    l.a.b.c(result);
    return result;
  }
}
