/*
 * Provider that builds a NewsletterPresenter on each get() by resolving six wrapped providers and
 * passing their values through newInstance to the presenter constructor in the same order. A new
 * presenter is made on every call; whether its collaborators are shared depends on the providers
 * supplied. create and newInstance let callers build the factory or the presenter without the
 * constructor.
 */
package at.fensadex.app.presenter;

import at.fensadex.app.model.SettingsModel;
import at.fensadex.app.model2.AppSettings;
import at.fensadex.app.model2.StringResolver;
import at.fensadex.app.model2.TicketService;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FormFactory implements Provider<NewsletterPresenter> {
  private final Provider<Scheduler> scheduler;

  private final Provider<Scheduler> mainScheduler;

  private final Provider<SettingsModel> repository;

  private final Provider<TicketService> service;

  private final Provider<StringResolver> gateway;

  private final Provider<AppSettings> store;

  public FormFactory(Provider<Scheduler> scheduler, Provider<Scheduler> mainScheduler, Provider<SettingsModel> repository, Provider<TicketService> service, Provider<StringResolver> gateway, Provider<AppSettings> store) {
    this.scheduler = scheduler;
    this.mainScheduler = mainScheduler;
    this.repository = repository;
    this.service = service;
    this.gateway = gateway;
    this.store = store;
  }

  public static FormFactory create(Provider<Scheduler> scheduler, Provider<Scheduler> mainScheduler, Provider<SettingsModel> repository, Provider<TicketService> service, Provider<StringResolver> gateway, Provider<AppSettings> store) {
    return new FormFactory(scheduler, mainScheduler, repository, service, gateway, store);
  }

  public static NewsletterPresenter newInstance(Scheduler ioScheduler, Scheduler mainThreadScheduler, SettingsModel settingsModel, TicketService ticketModel, StringResolver resourceServiceModel, AppSettings appSettingsModel) {
    return new NewsletterPresenter(ioScheduler, mainThreadScheduler, settingsModel, ticketModel, resourceServiceModel, appSettingsModel);
  }

  @Override
  public NewsletterPresenter get() {
    // Both scheduler providers are Provider<Scheduler>, so the compiler cannot catch them being
    // swapped; the first feeds ioScheduler and the second mainThreadScheduler.
    return newInstance(scheduler.get(), mainScheduler.get(), repository.get(), service.get(), gateway.get(), store.get());
  }
}
