package at.fensadex.app.factory;

import android.content.Context;
import android.content.SharedPreferences;

import n.a.a;

/**
 * Keeps a provider of Context rather than a Context, so one is fetched on every get() before the
 * module is asked.
 */
public final class PreferencesProvider implements a<SharedPreferences> {
  private final AppModule component;

  private final a<Context> context;

  public PreferencesProvider(AppModule component, a<Context> context) {
    this.component = component;
    this.context = context;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(component, context.get());
  }

  public static PreferencesProvider create(AppModule component, a<Context> context) {
    return new PreferencesProvider(component, context);
  }

  public static SharedPreferences providePreferences(AppModule instance, Context context) {
    SharedPreferences result = instance.provideSharedPreferences(context);
    l.a.b.c(result);
    return result;
  }
}
