package at.fensadex.app.presenter;

import at.fensadex.app.model.SettingsModel;
import at.fensadex.app.model2.PurseAboService;

import n.a.a;

/**
 * Each get() builds a new SettingsPresenter2. provider supplies the SettingsModel and gateway the
 * PurseAboService, in that constructor order.
 */
public final class ReportFactory implements a {
  private final a<SettingsModel> provider;

  private final a<PurseAboService> gateway;

  public ReportFactory(a<SettingsModel> provider, a<PurseAboService> gateway) {
    this.provider = provider;
    this.gateway = gateway;
  }

  public static ReportFactory create(a<SettingsModel> provider, a<PurseAboService> gateway) {
    return new ReportFactory(provider, gateway);
  }

  public static SettingsPresenter2 newInstance(SettingsModel settingsModel, PurseAboService purseAboModel) {
    return new SettingsPresenter2(settingsModel, purseAboModel);
  }

  @Override
  public SettingsPresenter2 get() {
    return newInstance(provider.get(), gateway.get());
  }
}
