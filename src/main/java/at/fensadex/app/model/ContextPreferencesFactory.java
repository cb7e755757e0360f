/*
 * Supplies a BudgetTracker built from a Context and SharedPreferences. Each get call reads both
 * stored providers and passes the values to newInstance, which constructs a new tracker every
 * time.
 */
package at.fensadex.app.model;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class ContextPreferencesFactory implements Provider<BudgetTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ContextPreferencesFactory(
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BudgetTracker get() {
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static ContextPreferencesFactory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    return new ContextPreferencesFactory(contextProvider, preferencesProvider);
  }

  /**
   * Callable directly when both values are already at hand, bypassing the providers.
   */
  public static BudgetTracker newInstance(Context context, SharedPreferences preferences) {
    return new BudgetTracker(context, preferences);
  }
}
