package at.fensadex.app.factory;

import n.a.a;

/**
 * Supplies the o.h_2 that the BannerApi, JsonPageApi and PlatformApi providers take as header. It
 * is requested from the module on each get().
 */
public final class CertificatePinnerProvider implements a<o.h_2> {
  private final NetworkModule component;

  public CertificatePinnerProvider(NetworkModule component) {
    this.component = component;
  }

  @Override
  public o.h_2 get() {
    return provideCertificatePinner(component);
  }

  public static CertificatePinnerProvider create(NetworkModule component) {
    return new CertificatePinnerProvider(component);
  }

  public static o.h_2 provideCertificatePinner(NetworkModule instance) {
    o.h_2 result = instance.createCertificatePinner();
    l.a.b.c(result);
    return result;
  }
}
