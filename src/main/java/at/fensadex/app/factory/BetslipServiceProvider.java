/*
 * Supplies the BetslipService returned by the AppModule's provideBetslipHelper, calling it anew on
 * each get() without keeping a copy.
 */
package at.fensadex.app.factory;

import dagger.internal.Preconditions;
import at.fensadex.app.model.BetslipService;

import javax.inject.Provider;

public final class BetslipServiceProvider implements Provider<BetslipService> {
  private final AppModule component;

  public BetslipServiceProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public BetslipService get() {
    return provideAppSettings(component);
  }

  public static BetslipServiceProvider create(AppModule component) {
    return new BetslipServiceProvider(component);
  }

  /**
   * Static, so callers holding an AppModule can obtain the service without a provider instance; a
   * null from the module throws.
   */
  public static BetslipService provideAppSettings(AppModule instance) {
    BetslipService result = instance.provideBetslipHelper();
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
