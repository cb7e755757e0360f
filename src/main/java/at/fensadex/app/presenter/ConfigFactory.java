/*
 * Provider that builds a new BannerPresenter on each get(), taking a BannerLoader from the wrapped
 * provider at that moment; newInstance builds one directly from a loader the caller already holds.
 */
package at.fensadex.app.presenter;

import at.fensadex.app.model.BannerLoader;

import javax.inject.Provider;

public final class ConfigFactory implements Provider<BannerPresenter> {
  private final Provider<BannerLoader> provider;

  public ConfigFactory(Provider<BannerLoader> provider) {
    this.provider = provider;
  }

  public static ConfigFactory create(Provider<BannerLoader> provider) {
    return new ConfigFactory(provider);
  }

  public static BannerPresenter newInstance(BannerLoader bannerLoader) {
    return new BannerPresenter(bannerLoader);
  }

  @Override
  public BannerPresenter get() {
    return newInstance(provider.get());
  }
}
