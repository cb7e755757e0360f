/*
 * Provider that assembles a HomePresenter on each get() from eight collaborators: an I/O
 * scheduler, a main-thread scheduler, an AppUpdateChecker, a BannerService, a TicketService, a
 * PurseAboService, a LoyaltyService and AppSettings. get resolves every wrapped provider in that
 * order and passes the values to newInstance, which forwards them to the HomePresenter constructor
 * unchanged. create and newInstance let callers make the factory or the presenter without the
 * constructor.
 */
package at.fensadex.app.presenter;

import at.fensadex.app.model.AppUpdateChecker;
import at.fensadex.app.model2.AppSettings;
import at.fensadex.app.model2.BannerService;
import at.fensadex.app.model2.LoyaltyService;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.TicketService;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ScreenFactory implements Provider<HomePresenter> {
  /**
   * The two scheduler providers share one type, so only position tells them apart: scheduler feeds
   * the I/O slot, mainScheduler the main-thread slot.
   */
  private final Provider<Scheduler> scheduler;

  private final Provider<Scheduler> mainScheduler;

  private final Provider<AppUpdateChecker> repository;

  private final Provider<BannerService> store;

  private final Provider<TicketService> service;

  /**
   * settings supplies the PurseAboService that newInstance receives as purentModel.
   */
  private final Provider<PurseAboService> settings;

  private final Provider<LoyaltyService> logger;

  private final Provider<AppSettings> tracker;

  public ScreenFactory(Provider<Scheduler> scheduler, Provider<Scheduler> mainScheduler, Provider<AppUpdateChecker> repository, Provider<BannerService> store, Provider<TicketService> service, Provider<PurseAboService> settings, Provider<LoyaltyService> logger, Provider<AppSettings> tracker) {
    this.scheduler = scheduler;
    this.mainScheduler = mainScheduler;
    this.repository = repository;
    this.store = store;
    this.service = service;
    this.settings = settings;
    this.logger = logger;
    this.tracker = tracker;
  }

  public static ScreenFactory create(Provider<Scheduler> scheduler, Provider<Scheduler> mainScheduler, Provider<AppUpdateChecker> repository, Provider<BannerService> store, Provider<TicketService> service, Provider<PurseAboService> settings, Provider<LoyaltyService> logger, Provider<AppSettings> tracker) {
    return new ScreenFactory(scheduler, mainScheduler, repository, store, service, settings, logger, tracker);
  }

  public static HomePresenter newInstance(Scheduler ioScheduler, Scheduler mainThreadScheduler, AppUpdateChecker repository, BannerService store, TicketService service, PurseAboService purentModel, LoyaltyService logger, AppSettings tracker) {
    return new HomePresenter(ioScheduler, mainThreadScheduler, repository, store, service, purentModel, logger, tracker);
  }

  @Override
  public HomePresenter get() {
    return newInstance(scheduler.get(), mainScheduler.get(), repository.get(), store.get(), service.get(), settings.get(), logger.get(), tracker.get());
  }
}
