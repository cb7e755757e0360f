/*
 * Builds a JsonPageApi through NetworkModule's providePageService and feeds it the
 * CertificatePinner from the injected header provider.
 */
package at.fensadex.app.factory;

import dagger.internal.Preconditions;
import okhttp3.CertificatePinner;
import at.fensadex.app.network.JsonPageApi;

import javax.inject.Provider;

/**
 * Supplies JsonPageApi. The CertificatePinner is drawn from header on every get() before providePageService
 * runs, so an exception from header surfaces here.
 */
public final class JsonPageApiProvider implements Provider<JsonPageApi> {
  private final NetworkModule component;

  /**
   * Held as a Provider rather than a value, so each get() resolves its own CertificatePinner; the
   * provider itself must not be null when get() runs.
   */
  private final Provider<CertificatePinner> header;

  public JsonPageApiProvider(NetworkModule component, Provider<CertificatePinner> header) {
    this.component = component;
    this.header = header;
  }

  @Override
  public JsonPageApi get() {
    return provideJsonPageApi(component, header.get());
  }

  public static JsonPageApiProvider create(NetworkModule component, Provider<CertificatePinner> header) {
    return new JsonPageApiProvider(component, header);
  }

  public static JsonPageApi provideJsonPageApi(NetworkModule instance, CertificatePinner header) {
    JsonPageApi result = instance.providePageService(header);
    // A null JsonPageApi from the module throws, so consumers never receive null.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
