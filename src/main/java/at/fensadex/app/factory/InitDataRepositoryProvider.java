package at.fensadex.app.factory;

import at.fensadex.app.model.InitDataRepository;

import n.a.a;

/**
 * Supplies InitDataRepository via provideSettingsStore. The static method lets callers skip
 * building a provider, and nothing is cached here.
 */
public final class InitDataRepositoryProvider implements a<InitDataRepository> {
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

  public static InitDataRepository provideLotteryGame(AppModule instance) {
    InitDataRepository result = instance.provideSettingsStore();
    l.a.b.c(result);
    return result;
  }
}
