/*
 * Supplies a DeviceIdProvider that needs only a Context. get resolves the context provider on each
 * call, and newInstance wraps the result in a new DeviceIdProvider.
 */
package at.fensadex.app.model;

import android.content.Context;

import javax.inject.Provider;

public final class RepositoryFactory2 implements Provider<DeviceIdProvider> {
  private final Provider<Context> contextProvider;

  public RepositoryFactory2(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceIdProvider get() {
    return newInstance(contextProvider.get());
  }

  public static RepositoryFactory2 create(Provider<Context> contextProvider) {
    return new RepositoryFactory2(contextProvider);
  }

  public static DeviceIdProvider newInstance(Context context) {
    return new DeviceIdProvider(context);
  }
}
