package at.fensadex.app.model;

import android.content.Context;

import at.fensadex.app.network.JsonPageApi;

import m.b.v;

import n.a.a;

/**
 * Supplies a new JsonPageRepository on each get call. The two scheduler suppliers have the same
 * type, so only argument order decides which scheduler goes where. Swapping them would still
 * compile.
 */
public final class ContextDependencyFactory implements a {
  private final a<Context> contextProvider;

  private final a<v> firstSchedulerProvider;

  private final a<v> secondSchedulerProvider;

  private final a<JsonPageApi> dependencyProvider;

  public ContextDependencyFactory(
      a<Context> contextProvider,
      a<v> firstSchedulerProvider,
      a<v> secondSchedulerProvider,
      a<JsonPageApi> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.firstSchedulerProvider = firstSchedulerProvider;
    this.secondSchedulerProvider = secondSchedulerProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public JsonPageRepository get() {
    // The suppliers are read again on every call, in constructor-parameter order.
    return newInstance(
        contextProvider.get(),
        firstSchedulerProvider.get(),
        secondSchedulerProvider.get(),
        dependencyProvider.get());
  }

  public static ContextDependencyFactory create(
      a<Context> contextProvider,
      a<v> firstSchedulerProvider,
      a<v> secondSchedulerProvider,
      a<JsonPageApi> dependencyProvider) {
    return new ContextDependencyFactory(
        contextProvider, firstSchedulerProvider, secondSchedulerProvider, dependencyProvider);
  }

  public static JsonPageRepository newInstance(
      Context context,
      v firstScheduler,
      v secondScheduler,
      JsonPageApi dependency) {
    return new JsonPageRepository(context, firstScheduler, secondScheduler, dependency);
  }
}
