package at.fensadex.app.model;

import android.content.Context;
import android.content.SharedPreferences;

import at.fensadex.app.model2.TokenProvider;

import n.a.a;

/**
 * Produces a new TrackingManager on each get call. It is built from context, TokenProvider and
 * SharedPreferences, fetched from their suppliers each time.
 */
public final class PreferencesRepositoryFactory implements a {
  private final a<Context> contextProvider;

  private final a<TokenProvider> helperProvider;

  private final a<SharedPreferences> preferencesProvider;

  public PreferencesRepositoryFactory(
      a<Context> contextProvider,
      a<TokenProvider> helperProvider,
      a<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TrackingManager get() {
    return newInstance(contextProvider.get(), helperProvider.get(), preferencesProvider.get());
  }

  public static PreferencesRepositoryFactory create(
      a<Context> contextProvider,
      a<TokenProvider> helperProvider,
      a<SharedPreferences> preferencesProvider) {
    return new PreferencesRepositoryFactory(contextProvider, helperProvider, preferencesProvider);
  }

  /**
   * The arguments go straight to the constructor in this order.
   */
  public static TrackingManager newInstance(
      Context context, TokenProvider helper, SharedPreferences preferences) {
    return new TrackingManager(context, helper, preferences);
  }
}
