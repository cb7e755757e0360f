package at.fensadex.app.betslip2;

import m.b.Scheduler;

import n.a.a;

public final class ProfileFactory implements a {
  /**
   * Builds a new presenter on every call, with the io scheduler first and the main-thread
   * scheduler second.
   */
  public static EuroMillionsJalnoTorPresenter create(Scheduler ioScheduler, Scheduler mainThreadScheduler) {
    return new EuroMillionsJalnoTorPresenter(ioScheduler, mainThreadScheduler);
  }
}
