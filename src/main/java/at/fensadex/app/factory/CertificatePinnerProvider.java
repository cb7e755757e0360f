package at.fensadex.app.factory;

import dagger.internal.Preconditions;
import okhttp3.CertificatePinner;
import javax.inject.Provider;

/**
 * Supplies the CertificatePinner that the BannerApi, JsonPageApi and PlatformApi providers take as header. It
 * is requested from the module on each get().
 */
public final class CertificatePinnerProvider implements Provider<CertificatePinner> {
  private final NetworkModule component;

  public CertificatePinnerProvider(NetworkModule component) {
    this.component = component;
  }

  @Override
  public CertificatePinner get() {
    return provideCertificatePinner(component);
  }

  public static CertificatePinnerProvider create(NetworkModule component) {
    return new CertificatePinnerProvider(component);
  }

  public static CertificatePinner provideCertificatePinner(NetworkModule instance) {
    CertificatePinner result = instance.createCertificatePinner();
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
