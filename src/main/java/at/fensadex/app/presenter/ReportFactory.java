/*
 * Provider that creates a SettingsPresenter2 on every get() from a SettingsModel and a
 * PurseAboService, each fetched from its own provider at that moment. create wraps the constructor
 * and newInstance builds the presenter from ready values.
 */
package at.fensadex.app.presenter;

import at.fensadex.app.model.SettingsModel;
import at.fensadex.app.model2.PurseAboService;

import javax.inject.Provider;

public final class ReportFactory implements Provider<SettingsPresenter2> {
  private final Provider<SettingsModel> provider;

  private final Provider<PurseAboService> gateway;

  public ReportFactory(Provider<SettingsModel> provider, Provider<PurseAboService> gateway) {
    this.provider = provider;
    this.gateway = gateway;
  }

  public static ReportFactory create(Provider<SettingsModel> provider, Provider<PurseAboService> gateway) {
    return new ReportFactory(provider, gateway);
  }

  public static SettingsPresenter2 newInstance(SettingsModel settingsModel, PurseAboService purseAboModel) {
    return new SettingsPresenter2(settingsModel, purseAboModel);
  }

  @Override
  public SettingsPresenter2 get() {
    // The model is resolved before the purse service, matching the parameter order of newInstance.
    return newInstance(provider.get(), gateway.get());
  }
}
