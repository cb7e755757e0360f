package at.fensadex.app.factory;

import at.fensadex.app.cache.BetslipDatabaseHelper;

import n.a.a;

/**
 * Supplies BetslipDatabaseHelper from AppModule. No instance is kept here, so each get() asks the
 * module again.
 */
public final class BetslipDatabaseHelperProvider implements a<BetslipDatabaseHelper> {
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
    l.a.b.c(result);
    return result;
  }
}
