package at.fensadex.app.betslip2;

import m.b.Scheduler;

import n.a.a;

public final class ResultFactory implements a {
  /**
   * Builds a new presenter on every call, with the io scheduler first and the main-thread
   * scheduler second.
   */
  public static EuromillionJalnoTorPresenter create(Scheduler ioScheduler, Scheduler mainThreadScheduler) {
    return new EuromillionJalnoTorPresenter(ioScheduler, mainThreadScheduler);
  }
}
