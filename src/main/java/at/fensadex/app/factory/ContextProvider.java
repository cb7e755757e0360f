package at.fensadex.app.factory;

import android.content.Context;

import n.a.a;

/**
 * Supplies the Context from AppModule. Each get() calls the module again, and this class holds no
 * Context.
 */
public final class ContextProvider implements a<Context> {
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
    l.a.b.c(result);
    return result;
  }
}
