package at.fensadex.app.factory;


import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Has the same type Scheduler as IoSchedulerProvider's result, so the two schedulers differ only by which
 * class supplies them.
 */
public final class MainSchedulerProvider implements Provider<Scheduler> {
  private final AppModule component;

  public MainSchedulerProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public Scheduler get() {
    return provideMainScheduler(component);
  }

  public static MainSchedulerProvider create(AppModule component) {
    return new MainSchedulerProvider(component);
  }

  public static Scheduler provideMainScheduler(AppModule instance) {
    Scheduler result = instance.provideMainScheduler();
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
