package at.fensadex.app.presenter;

import at.fensadex.app.model.SettingsModel;

import n.a.a;

/**
 * Returns a fresh SettingsPresenter on each get() and resolves the SettingsModel every time.
 */
public final class ModelFactory implements a {
  private final a<SettingsModel> provider;

  public ModelFactory(a<SettingsModel> provider) {
    this.provider = provider;
  }

  public static ModelFactory create(a<SettingsModel> provider) {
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
