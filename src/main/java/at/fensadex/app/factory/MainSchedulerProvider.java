package at.fensadex.app.factory;

import m.b.v;

import n.a.a;

/**
 * Has the same type v as IoSchedulerProvider's result, so the two schedulers differ only by which
 * class supplies them.
 */
public final class MainSchedulerProvider implements a<v> {
  private final AppModule component;

  public MainSchedulerProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public v get() {
    return provideMainScheduler(component);
  }

  public static MainSchedulerProvider create(AppModule component) {
    return new MainSchedulerProvider(component);
  }

  public static v provideMainScheduler(AppModule instance) {
    v result = instance.provideMainScheduler();
    l.a.b.c(result);
    return result;
  }
}
