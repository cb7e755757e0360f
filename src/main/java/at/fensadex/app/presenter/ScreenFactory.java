package at.fensadex.app.presenter;

import at.fensadex.app.model.AppUpdateChecker;
import at.fensadex.app.model2.AppSettings;
import at.fensadex.app.model2.BannerService;
import at.fensadex.app.model2.LoyaltyService;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.TicketService;

import m.b.Scheduler;

import n.a.a;

/**
 * Creates a new HomePresenter on each get(). No instance is kept.
 */
public final class ScreenFactory implements a {
  private final a<Scheduler> scheduler;

  private final a<Scheduler> mainScheduler;

  private final a<AppUpdateChecker> repository;

  private final a<BannerService> store;

  private final a<TicketService> service;

  private final a<PurseAboService> settings;

  private final a<LoyaltyService> logger;

  private final a<AppSettings> tracker;

  /**
   * Field names don't match the types they hold: settings holds PurseAboService, logger holds
   * LoyaltyService and tracker holds AppSettings. Only the position of each argument matters.
   */
  public ScreenFactory(a<Scheduler> scheduler, a<Scheduler> mainScheduler, a<AppUpdateChecker> repository, a<BannerService> store, a<TicketService> service, a<PurseAboService> settings, a<LoyaltyService> logger, a<AppSettings> tracker) {
    this.scheduler = scheduler;
    this.mainScheduler = mainScheduler;
    this.repository = repository;
    this.store = store;
    this.service = service;
    this.settings = settings;
    this.logger = logger;
    this.tracker = tracker;
  }

  public static ScreenFactory create(a<Scheduler> scheduler, a<Scheduler> mainScheduler, a<AppUpdateChecker> repository, a<BannerService> store, a<TicketService> service, a<PurseAboService> settings, a<LoyaltyService> logger, a<AppSettings> tracker) {
    return new ScreenFactory(scheduler, mainScheduler, repository, store, service, settings, logger, tracker);
  }

  public static HomePresenter newInstance(Scheduler ioScheduler, Scheduler mainThreadScheduler, AppUpdateChecker repository, BannerService store, TicketService service, PurseAboService purentModel, LoyaltyService logger, AppSettings tracker) {
    return new HomePresenter(ioScheduler, mainThreadScheduler, repository, store, service, purentModel, logger, tracker);
  }

  @Override
  public HomePresenter get() {
    // The order must mirror the HomePresenter constructor. Both schedulers share a type, so
    // swapping them would still compile.
    return newInstance(scheduler.get(), mainScheduler.get(), repository.get(), store.get(), service.get(), settings.get(), logger.get(), tracker.get());
  }
}
