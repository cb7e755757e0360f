/*
 * Supplies the InitDataRepository that AppModule returns from provideSettingsStore, requesting it
 * on each get() with no caching.
 */
package at.fensadex.app.factory;

import dagger.internal.Preconditions;
import at.fensadex.app.model.InitDataRepository;

import javax.inject.Provider;

public final class InitDataRepositoryProvider implements Provider<InitDataRepository> {
  private final AppModule component;

  public InitDataRepositoryProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public InitDataRepository get() {
    return provideLotteryGame(component);
  }

  public static InitDataRepositoryProvider create(AppModule component) {
    return new InitDataRepositoryProvider(component);
  }

  /**
   * Static, so the module can be queried without a provider object; a null repository throws
   * rather than being returned.
   */
  public static InitDataRepository provideLotteryGame(AppModule instance) {
    InitDataRepository result = instance.provideSettingsStore();
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
