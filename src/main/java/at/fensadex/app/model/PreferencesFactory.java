/*
 * Supplies an AppParameterStore backed by SharedPreferences. Each get reads the preferences
 * provider once and builds a new store through newInstance, which can also be called directly with
 * a preferences instance.
 */
package at.fensadex.app.model;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class PreferencesFactory implements Provider<AppParameterStore> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppParameterStore get() {
    return newInstance(preferencesProvider.get());
  }

  public static PreferencesFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesFactory(preferencesProvider);
  }

  public static AppParameterStore newInstance(SharedPreferences preferences) {
    return new AppParameterStore(preferences);
  }
}
