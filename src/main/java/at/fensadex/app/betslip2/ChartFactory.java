/*
 * Returns a fresh LottoSystemTipPresenter built from the I/O and main-thread schedulers passed in.
 */
package at.fensadex.app.betslip2;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ChartFactory {
  public static LottoSystemTipPresenter create(Scheduler ioScheduler, Scheduler mainThreadScheduler) {
    return new LottoSystemTipPresenter(ioScheduler, mainThreadScheduler);
  }
}
