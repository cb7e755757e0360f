package at.fensadex.app.model;

import android.content.Context;
import android.content.SharedPreferences;

import n.a.a;

/**
 * Produces a new BudgetTracker on each get call from the context and SharedPreferences suppliers.
 * The static newInstance builds one directly without a factory.
 */
public final class ContextPreferencesFactory implements a {
  private final a<Context> contextProvider;

  private final a<SharedPreferences> preferencesProvider;

  public ContextPreferencesFactory(
      a<Context> contextProvider, a<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BudgetTracker get() {
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static ContextPreferencesFactory create(
      a<Context> contextProvider, a<SharedPreferences> preferencesProvider) {
    return new ContextPreferencesFactory(contextProvider, preferencesProvider);
  }

  public static BudgetTracker newInstance(Context context, SharedPreferences preferences) {
    return new BudgetTracker(context, preferences);
  }
}
