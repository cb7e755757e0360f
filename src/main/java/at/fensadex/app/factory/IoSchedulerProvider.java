/*
 * Supplies the RxJava Scheduler that AppModule returns from provideIoScheduler, asking the module
 * on each get().
 */
package at.fensadex.app.factory;


import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class IoSchedulerProvider implements Provider<Scheduler> {
  private final AppModule component;

  public IoSchedulerProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(component);
  }

  public static IoSchedulerProvider create(AppModule component) {
    return new IoSchedulerProvider(component);
  }

  public static Scheduler provideIoScheduler(AppModule instance) {
    Scheduler result = instance.provideIoScheduler();
    // A null scheduler is rejected here with an exception instead of reaching subscribers.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
