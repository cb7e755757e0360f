package at.fensadex.app.factory;

import at.fensadex.app.network.BannerApi;

import n.a.a;

/**
 * Supplies BannerApi. The o.h_2 is drawn from header on every get() and passed to
 * provideBannerService, so nothing from an earlier call is reused.
 */
public final class EventProvider implements a<BannerApi> {
  private final NetworkModule component;

  private final a<o.h_2> header;

  public EventProvider(NetworkModule component, a<o.h_2> header) {
    this.component = component;
    this.header = header;
  }

  @Override
  public BannerApi get() {
    return provideEvent(component, header.get());
  }

  public static EventProvider create(NetworkModule component, a<o.h_2> header) {
    return new EventProvider(component, header);
  }

  public static BannerApi provideEvent(NetworkModule instance, o.h_2 header) {
    BannerApi result = instance.provideBannerService(header);
    l.a.b.c(result);
    return result;
  }
}
