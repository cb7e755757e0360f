/*
 * Supplies a LoyaltyRepositoryImpl built from a PlatformApi, SharedPreferences and a
 * TokenProvider. The providers are stored as given and resolved only in get, which reads each one
 * once per call and passes the values to newInstance. newInstance constructs a new repository
 * every time and can be called directly when all three values are already available.
 */
package at.fensadex.app.model;

import android.content.SharedPreferences;

import at.fensadex.app.network.PlatformApi;
import at.fensadex.app.model2.TokenProvider;

import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Provider<LoyaltyRepositoryImpl> {
  private final Provider<PlatformApi> configProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<TokenProvider> helperProvider;

  public SettingsRepositoryFactory(
      Provider<PlatformApi> configProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<TokenProvider> helperProvider) {
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public LoyaltyRepositoryImpl get() {
    return newInstance(configProvider.get(), preferencesProvider.get(), helperProvider.get());
  }

  public static SettingsRepositoryFactory create(
      Provider<PlatformApi> configProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<TokenProvider> helperProvider) {
    return new SettingsRepositoryFactory(configProvider, preferencesProvider, helperProvider);
  }

  /**
   * Parameter order follows the LoyaltyRepositoryImpl constructor: api, preferences, then token
   * provider.
   */
  public static LoyaltyRepositoryImpl newInstance(
      PlatformApi config, SharedPreferences preferences, TokenProvider helper) {
    return new LoyaltyRepositoryImpl(config, preferences, helper);
  }
}
