/*
 * Provider that builds a new SettingsPresenter from the SettingsModel its wrapped provider returns
 * at each get(); newInstance does the same from a model the caller already has.
 */
package at.fensadex.app.presenter;

import at.fensadex.app.model.SettingsModel;

import javax.inject.Provider;

public final class ModelFactory implements Provider<SettingsPresenter> {
  private final Provider<SettingsModel> provider;

  public ModelFactory(Provider<SettingsModel> provider) {
    this.provider = provider;
  }

  public static ModelFactory create(Provider<SettingsModel> provider) {
    return new ModelFactory(provider);
  }

  public static SettingsPresenter newInstance(SettingsModel settingsModel) {
    return new SettingsPresenter(settingsModel);
  }

  @Override
  public SettingsPresenter get() {
    return newInstance(provider.get());
  }
}
