/*
 * Supplies a BetslipDatabaseHelper by calling provideAccountStore on the AppModule each time get()
 * runs; nothing is cached here, and a null result is rejected.
 */
package at.fensadex.app.factory;

import dagger.internal.Preconditions;
import at.fensadex.app.cache.BetslipDatabaseHelper;

import javax.inject.Provider;

public final class BetslipDatabaseHelperProvider implements Provider<BetslipDatabaseHelper> {
  private final AppModule component;

  public BetslipDatabaseHelperProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public BetslipDatabaseHelper get() {
    return provideDraw(component);
  }

  public static BetslipDatabaseHelperProvider create(AppModule component) {
    return new BetslipDatabaseHelperProvider(component);
  }

  public static BetslipDatabaseHelper provideDraw(AppModule instance) {
    BetslipDatabaseHelper result = instance.provideAccountStore();
    // Throws instead of returning null, so injection fails at the point of provision.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
