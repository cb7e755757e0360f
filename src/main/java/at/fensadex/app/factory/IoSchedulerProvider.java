package at.fensadex.app.factory;

import m.b.v;

import n.a.a;

/**
 * Supplies the io scheduler from AppModule. Each get() calls the module anew, and no copy is held
 * here.
 */
public final class IoSchedulerProvider implements a<v> {
  private final AppModule component;

  public IoSchedulerProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public v get() {
    return provideIoScheduler(component);
  }

  public static IoSchedulerProvider create(AppModule component) {
    return new IoSchedulerProvider(component);
  }

  public static v provideIoScheduler(AppModule instance) {
    v result = instance.provideIoScheduler();
    l.a.b.c(result);
    return result;
  }
}
