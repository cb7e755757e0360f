/*
 * Supplies a TrackingManager built from a Context, a TokenProvider and SharedPreferences. The
 * constructor and create only store the three providers. Nothing is resolved until get, which
 * reads each provider once per call and passes the values in constructor order to newInstance,
 * which returns a new TrackingManager.
 */
package at.fensadex.app.model;

import android.content.Context;
import android.content.SharedPreferences;

import at.fensadex.app.model2.TokenProvider;

import javax.inject.Provider;

public final class PreferencesRepositoryFactory implements Provider<TrackingManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TokenProvider> helperProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesRepositoryFactory(
      Provider<Context> contextProvider,
      Provider<TokenProvider> helperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TrackingManager get() {
    return newInstance(contextProvider.get(), helperProvider.get(), preferencesProvider.get());
  }

  public static PreferencesRepositoryFactory create(
      Provider<Context> contextProvider,
      Provider<TokenProvider> helperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesRepositoryFactory(contextProvider, helperProvider, preferencesProvider);
  }

  /**
   * Argument order must match the TrackingManager constructor: context, then helper, then
   * preferences.
   */
  public static TrackingManager newInstance(
      Context context, TokenProvider helper, SharedPreferences preferences) {
    return new TrackingManager(context, helper, preferences);
  }
}
