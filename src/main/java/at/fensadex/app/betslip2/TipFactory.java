package at.fensadex.app.betslip2;

import m.b.Scheduler;

import n.a.a;

public final class TipFactory implements a {
  /**
   * Builds a new presenter on every call, with the io scheduler first and the main-thread
   * scheduler second.
   */
  public static EuroMillionsSystemPresenter create(Scheduler ioScheduler, Scheduler mainThreadScheduler) {
    return new EuroMillionsSystemPresenter(ioScheduler, mainThreadScheduler);
  }
}
