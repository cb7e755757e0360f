/*
 * Assigns an InitDataRepository to a GameRulePresenter's gameRuleModel field, replacing any
 * earlier value.
 */
package at.fensadex.app.betslip2;

import at.fensadex.app.model.InitDataRepository;

public final class ServiceInjector {
  public static void injectService(GameRulePresenter instance, InitDataRepository gameRuleModel) {
    instance.gameRuleModel = gameRuleModel;
  }
}
