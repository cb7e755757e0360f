package at.fensadex.app.ui.activity;

import io.reactivex.Scheduler;

/**
 * Both methods take type Scheduler, so swapping the two calls silently swaps ioScheduler and
 * mainScheduler.
 */
public final class StoreFinderActivityInjector  {

  public static void injectListPresenter(StoreFinderActivity instance,
      Scheduler listPresenter) {
    instance.ioScheduler = listPresenter;
  }

  public static void injectMapPresenter(StoreFinderActivity instance,
      Scheduler mapPresenter) {
    instance.mainScheduler = mapPresenter;
  }
}
