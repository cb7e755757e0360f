/*
 * Builds a JsonPageRepository from four injected providers. The constructor and the static create
 * method only store the providers, and nothing is resolved until get, which reads each provider
 * once per call and passes the values to newInstance. The two Scheduler providers have the same
 * type, so only their order tells them apart, and it must match the repository constructor.
 */
package at.fensadex.app.model;

import io.reactivex.Scheduler;
import android.content.Context;

import at.fensadex.app.network.JsonPageApi;


import javax.inject.Provider;

public final class ContextDependencyFactory implements Provider<JsonPageRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Scheduler> firstSchedulerProvider;

  private final Provider<Scheduler> secondSchedulerProvider;

  private final Provider<JsonPageApi> dependencyProvider;

  public ContextDependencyFactory(
      Provider<Context> contextProvider,
      Provider<Scheduler> firstSchedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<JsonPageApi> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.firstSchedulerProvider = firstSchedulerProvider;
    this.secondSchedulerProvider = secondSchedulerProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public JsonPageRepository get() {
    // Every call resolves all four providers again and builds a new repository, so whether the
    // dependencies are shared depends on the providers passed in.
    return newInstance(
        contextProvider.get(),
        firstSchedulerProvider.get(),
        secondSchedulerProvider.get(),
        dependencyProvider.get());
  }

  public static ContextDependencyFactory create(
      Provider<Context> contextProvider,
      Provider<Scheduler> firstSchedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<JsonPageApi> dependencyProvider) {
    return new ContextDependencyFactory(
        contextProvider, firstSchedulerProvider, secondSchedulerProvider, dependencyProvider);
  }

  /**
   * Lets callers that already hold the four values build the repository without wrapping them in
   * providers.
   */
  public static JsonPageRepository newInstance(
      Context context,
      Scheduler firstScheduler,
      Scheduler secondScheduler,
      JsonPageApi dependency) {
    return new JsonPageRepository(context, firstScheduler, secondScheduler, dependency);
  }
}
