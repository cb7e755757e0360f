/*
 * Resolves the LotteryDataService from NetworkModule for injection and rejects a null result
 * before it reaches any consumer.
 */
package at.fensadex.app.factory;

import dagger.internal.Preconditions;
import lottery.data.api.LotteryDataService;
import javax.inject.Provider;

/**
 * Supplies the result of provideLotteryDataService. It needs no CertificatePinner, and each get() calls the module
 * again.
 */
public final class DataServiceProvider implements Provider<LotteryDataService> {
  private final NetworkModule component;

  public DataServiceProvider(NetworkModule component) {
    this.component = component;
  }

  /**
   * Delegates to the static method, so direct callers and injection share one path and one null
   * check.
   */
  @Override
  public LotteryDataService get() {
    return provideDataService(component);
  }

  public static DataServiceProvider create(NetworkModule component) {
    return new DataServiceProvider(component);
  }

  public static LotteryDataService provideDataService(NetworkModule instance) {
    LotteryDataService result = instance.provideLotteryDataService();
    // Throws on null, so get() either yields a service or fails; it never returns null.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
