/*
 * Builds a new LottoSystemRuleLoader from the given I/O and main-thread schedulers on every call.
 */
package at.fensadex.app.betslip2;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BannerFactory {
  public static LottoSystemRuleLoader create(Scheduler ioScheduler, Scheduler mainThreadScheduler) {
    return new LottoSystemRuleLoader(ioScheduler, mainThreadScheduler);
  }
}
