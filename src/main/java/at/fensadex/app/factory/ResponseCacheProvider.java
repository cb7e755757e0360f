/*
 * Supplies the ResponseCache that AppModule returns from provideCheckoutHelper, asking the module
 * again on each get().
 */
package at.fensadex.app.factory;

import dagger.internal.Preconditions;
import at.fensadex.app.model.ResponseCache;

import javax.inject.Provider;

public final class ResponseCacheProvider implements Provider<ResponseCache> {
  private final AppModule component;

  public ResponseCacheProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public ResponseCache get() {
    return provideUserSession(component);
  }

  public static ResponseCacheProvider create(AppModule component) {
    return new ResponseCacheProvider(component);
  }

  public static ResponseCache provideUserSession(AppModule instance) {
    ResponseCache result = instance.provideCheckoutHelper();
    // A null cache throws here, so injected fields always receive a non-null ResponseCache.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
