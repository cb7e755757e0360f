package at.fensadex.app.betslip2;

import m.b.Scheduler;

import n.a.a;

public final class BannerFactory implements a {
  /**
   * Builds a new loader on every call, with the io scheduler first and the main-thread scheduler
   * second.
   */
  public static LottoSystemRuleLoader create(Scheduler ioScheduler, Scheduler mainThreadScheduler) {
    return new LottoSystemRuleLoader(ioScheduler, mainThreadScheduler);
  }
}
