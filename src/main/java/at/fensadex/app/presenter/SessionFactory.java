package at.fensadex.app.presenter;

import at.fensadex.app.model.BetslipService;
import at.fensadex.app.model.InitDataRepository;

import m.b.Scheduler;

import n.a.a;

/**
 * Builds a new BetslipPresenter on every get(). Nothing is kept between calls.
 */
public final class SessionFactory implements a {
  private final a<Scheduler> scheduler;

  private final a<Scheduler> mainScheduler;

  private final a<BetslipService> repository;

  private final a<InitDataRepository> gateway;

  /**
   * Field names don't follow their types: repository holds the BetslipService and gateway holds
   * the InitDataRepository. Argument position is what binds them.
   */
  public SessionFactory(a<Scheduler> scheduler, a<Scheduler> mainScheduler, a<BetslipService> repository, a<InitDataRepository> gateway) {
    this.scheduler = scheduler;
    this.mainScheduler = mainScheduler;
    this.repository = repository;
    this.gateway = gateway;
  }

  public static SessionFactory create(a<Scheduler> scheduler, a<Scheduler> mainScheduler, a<BetslipService> repository, a<InitDataRepository> gateway) {
    return new SessionFactory(scheduler, mainScheduler, repository, gateway);
  }

  public static BetslipPresenter newInstance(Scheduler ioScheduler, Scheduler mainScheduler, BetslipService service, InitDataRepository gameRuleModel) {
    return new BetslipPresenter(ioScheduler, mainScheduler, service, gameRuleModel);
  }

  @Override
  public BetslipPresenter get() {
    // Every dependency is resolved again on each call, in constructor order: io scheduler, main
    // scheduler, service, then rule model.
    return newInstance(scheduler.get(), mainScheduler.get(), repository.get(), gateway.get());
  }
}
