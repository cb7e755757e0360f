/*
 * Provider that creates a BetslipPresenter on each get() from an I/O scheduler, a main-thread
 * scheduler, a BetslipService and an InitDataRepository, each fetched from its provider at call
 * time and forwarded in that order through newInstance to the constructor.
 */
package at.fensadex.app.presenter;

import at.fensadex.app.model.BetslipService;
import at.fensadex.app.model.InitDataRepository;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SessionFactory implements Provider<BetslipPresenter> {
  /**
   * scheduler and mainScheduler have the same type, so swapping them in create or the constructor
   * still compiles but hands the presenter the wrong schedulers.
   */
  private final Provider<Scheduler> scheduler;

  private final Provider<Scheduler> mainScheduler;

  private final Provider<BetslipService> repository;

  private final Provider<InitDataRepository> gateway;

  public SessionFactory(Provider<Scheduler> scheduler, Provider<Scheduler> mainScheduler, Provider<BetslipService> repository, Provider<InitDataRepository> gateway) {
    this.scheduler = scheduler;
    this.mainScheduler = mainScheduler;
    this.repository = repository;
    this.gateway = gateway;
  }

  public static SessionFactory create(Provider<Scheduler> scheduler, Provider<Scheduler> mainScheduler, Provider<BetslipService> repository, Provider<InitDataRepository> gateway) {
    return new SessionFactory(scheduler, mainScheduler, repository, gateway);
  }

  public static BetslipPresenter newInstance(Scheduler ioScheduler, Scheduler mainScheduler, BetslipService service, InitDataRepository gameRuleModel) {
    return new BetslipPresenter(ioScheduler, mainScheduler, service, gameRuleModel);
  }

  @Override
  public BetslipPresenter get() {
    return newInstance(scheduler.get(), mainScheduler.get(), repository.get(), gateway.get());
  }
}
