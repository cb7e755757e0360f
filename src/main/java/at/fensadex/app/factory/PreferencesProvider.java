/*
 * Supplies SharedPreferences by first resolving a Context from its Context provider and passing it
 * to AppModule's provideSharedPreferences; both steps repeat on every get().
 */
package at.fensadex.app.factory;

import dagger.internal.Preconditions;
import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class PreferencesProvider implements Provider<SharedPreferences> {
  private final AppModule component;

  private final Provider<Context> context;

  public PreferencesProvider(AppModule component, Provider<Context> context) {
    this.component = component;
    this.context = context;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched before the module call, so a failure in the Context provider stops
    // get() before any preferences are requested.
    return providePreferences(component, context.get());
  }

  public static PreferencesProvider create(AppModule component, Provider<Context> context) {
    return new PreferencesProvider(component, context);
  }

  public static SharedPreferences providePreferences(AppModule instance, Context context) {
    SharedPreferences result = instance.provideSharedPreferences(context);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
