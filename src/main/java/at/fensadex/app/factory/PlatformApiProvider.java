package at.fensadex.app.factory;

import at.fensadex.app.network.PlatformApi;

import n.a.a;

/**
 * Supplies PlatformApi via provideTransformService. header.get() runs before the module call, so
 * the o.h_2 is resolved first on every get().
 */
public final class PlatformApiProvider implements a<PlatformApi> {
  private final NetworkModule component;

  private final a<o.h_2> header;

  public PlatformApiProvider(NetworkModule component, a<o.h_2> header) {
    this.component = component;
    this.header = header;
  }

  @Override
  public PlatformApi get() {
    return providePlatformApi(component, header.get());
  }

  public static PlatformApiProvider create(NetworkModule component, a<o.h_2> header) {
    return new PlatformApiProvider(component, header);
  }

  public static PlatformApi providePlatformApi(NetworkModule instance, o.h_2 header) {
    PlatformApi result = instance.provideTransformService(header);
    l.a.b.c(result);
    return result;
  }
}
