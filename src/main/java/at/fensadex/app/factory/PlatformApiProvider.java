/*
 * Builds a PlatformApi by passing a CertificatePinner from the header provider into
 * NetworkModule's providePlatformService.
 */
package at.fensadex.app.factory;

import dagger.internal.Preconditions;
import okhttp3.CertificatePinner;
import at.fensadex.app.network.PlatformApi;

import javax.inject.Provider;

/**
 * Supplies PlatformApi via providePlatformService. header.get() runs before the module call, so
 * the CertificatePinner is resolved first on every get().
 */
public final class PlatformApiProvider implements Provider<PlatformApi> {
  private final NetworkModule component;

  /**
   * Held as a Provider, so the pinner is fetched on each get(); whether that returns a shared
   * instance depends on the provider passed to create.
   */
  private final Provider<CertificatePinner> header;

  public PlatformApiProvider(NetworkModule component, Provider<CertificatePinner> header) {
    this.component = component;
    this.header = header;
  }

  @Override
  public PlatformApi get() {
    return providePlatformApi(component, header.get());
  }

  public static PlatformApiProvider create(NetworkModule component, Provider<CertificatePinner> header) {
    return new PlatformApiProvider(component, header);
  }

  public static PlatformApi providePlatformApi(NetworkModule instance, CertificatePinner header) {
    PlatformApi result = instance.providePlatformService(header);
    // Rejects a null PlatformApi with an exception instead of passing it on.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
