/*
 * Returns a fresh EuroMillionsSystemPresenter built from the I/O and main-thread schedulers passed
 * in.
 */
package at.fensadex.app.betslip2;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TipFactory {
  public static EuroMillionsSystemPresenter create(Scheduler ioScheduler, Scheduler mainThreadScheduler) {
    return new EuroMillionsSystemPresenter(ioScheduler, mainThreadScheduler);
  }
}
