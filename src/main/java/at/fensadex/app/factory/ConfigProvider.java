package at.fensadex.app.factory;

import at.fensadex.app.network.interceptors.ProgressInterceptor;

import n.a.a;

/**
 * Supplies ProgressInterceptor via getCookieJar. It is built only through its constructor, and
 * each get() asks the module again.
 */
public final class ConfigProvider implements a<ProgressInterceptor> {

  @Override
  public ProgressInterceptor get() {
    return provideConfig(component);
  }
  private final NetworkModule component;

  public ConfigProvider(NetworkModule component) {
    this.component = component;
  }

  public static ProgressInterceptor provideConfig(NetworkModule instance) {
    ProgressInterceptor result = instance.getCookieJar();
    l.a.b.c(result);
    return result;
  }

}
