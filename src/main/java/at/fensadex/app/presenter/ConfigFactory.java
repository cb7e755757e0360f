package at.fensadex.app.presenter;

import at.fensadex.app.model.BannerLoader;

import n.a.a;

/**
 * Each get() returns a new BannerPresenter built from a freshly resolved BannerLoader.
 */
public final class ConfigFactory implements a {
  private final a<BannerLoader> provider;

  public ConfigFactory(a<BannerLoader> provider) {
    this.provider = provider;
  }

  public static ConfigFactory create(a<BannerLoader> provider) {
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
