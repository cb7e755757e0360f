/*
 * Hands out the Context from AppModule's provideContext on each get(); PreferencesProvider
 * consumes a Provider<Context> of this kind.
 */
package at.fensadex.app.factory;

import dagger.internal.Preconditions;
import android.content.Context;

import javax.inject.Provider;

public final class ContextProvider implements Provider<Context> {
  private final AppModule component;

  public ContextProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public Context get() {
    return provideContext(component);
  }

  public static ContextProvider create(AppModule component) {
    return new ContextProvider(component);
  }

  public static Context provideContext(AppModule instance) {
    Context result = instance.provideContext();
    // A null Context fails here rather than surfacing later in whatever uses it.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
