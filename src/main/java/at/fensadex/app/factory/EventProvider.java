package at.fensadex.app.factory;

import dagger.internal.Preconditions;
import okhttp3.CertificatePinner;
import at.fensadex.app.network.BannerApi;

import javax.inject.Provider;

/**
 * Supplies BannerApi. The CertificatePinner is drawn from header on every get() and passed to
 * provideBannerService, so nothing from an earlier call is reused.
 */
public final class EventProvider implements Provider<BannerApi> {
  private final NetworkModule component;

  private final Provider<CertificatePinner> header;

  public EventProvider(NetworkModule component, Provider<CertificatePinner> header) {
    this.component = component;
    this.header = header;
  }

  @Override
  public BannerApi get() {
    return provideEvent(component, header.get());
  }

  public static EventProvider create(NetworkModule component, Provider<CertificatePinner> header) {
    return new EventProvider(component, header);
  }

  public static BannerApi provideEvent(NetworkModule instance, CertificatePinner header) {
    BannerApi result = instance.provideBannerService(header);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
