/*
 * Supplies the ProgressInterceptor that NetworkModule returns from getCookieJar, asking the module
 * on every get().
 */
package at.fensadex.app.factory;

import dagger.internal.Preconditions;
import at.fensadex.app.network.interceptors.ProgressInterceptor;

import javax.inject.Provider;

/**
 * Unlike its neighbours it has no static create method, so it is built only through the
 * constructor.
 */
public final class ConfigProvider implements Provider<ProgressInterceptor> {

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
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }

}
