package at.fensadex.app.model;

import android.content.Context;

import at.fensadex.app.network.PlatformApi;

import n.a.a;

/**
 * Creates a new TicketRepository on every get call. Each has its own DbHelper, but all of them
 * open the same database file.
 */
public final class TicketRepositoryFactory implements a {
  private final a<Context> contextProvider;

  private final a<PlatformApi> dataSourceProvider;

  public TicketRepositoryFactory(
      a<Context> contextProvider, a<PlatformApi> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TicketRepository get() {
    return newInstance(contextProvider.get(), dataSourceProvider.get());
  }

  public static TicketRepositoryFactory create(
      a<Context> contextProvider, a<PlatformApi> dataSourceProvider) {
    return new TicketRepositoryFactory(contextProvider, dataSourceProvider);
  }

  public static TicketRepository newInstance(Context context, PlatformApi dataSource) {
    return new TicketRepository(context, dataSource);
  }
}
