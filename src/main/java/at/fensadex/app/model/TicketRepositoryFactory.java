/*
 * Supplies a TicketRepository from a Context and a PlatformApi. get resolves both providers each
 * time, and newInstance builds a new repository, with its own database helper, on every call.
 */
package at.fensadex.app.model;

import android.content.Context;

import at.fensadex.app.network.PlatformApi;

import javax.inject.Provider;

public final class TicketRepositoryFactory implements Provider<TicketRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PlatformApi> dataSourceProvider;

  public TicketRepositoryFactory(
      Provider<Context> contextProvider, Provider<PlatformApi> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TicketRepository get() {
    return newInstance(contextProvider.get(), dataSourceProvider.get());
  }

  public static TicketRepositoryFactory create(
      Provider<Context> contextProvider, Provider<PlatformApi> dataSourceProvider) {
    return new TicketRepositoryFactory(contextProvider, dataSourceProvider);
  }

  /**
   * Callable directly with ready values, bypassing the providers.
   */
  public static TicketRepository newInstance(Context context, PlatformApi dataSource) {
    return new TicketRepository(context, dataSource);
  }
}
