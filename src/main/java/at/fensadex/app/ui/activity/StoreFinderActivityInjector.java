package at.fensadex.app.ui.activity;

import m.b.v;

/**
 * Both methods take type v, so swapping the two calls silently swaps ioScheduler and
 * mainScheduler.
 */
public final class StoreFinderActivityInjector  {

  public static void injectListPresenter(StoreFinderActivity instance,
      v listPresenter) {
    instance.ioScheduler = listPresenter;
  }

  public static void injectMapPresenter(StoreFinderActivity instance,
      v mapPresenter) {
    instance.mainScheduler = mapPresenter;
  }
}
