/*
 * Static helpers that write a BetslipService, an InitDataRepository and a StringResolver into a
 * BaseTipPresenter's betslipModel, gameRuleModel and resourceModel fields. Each helper overwrites
 * its field directly with no null check. The names do not describe the fields: setGateway fills
 * gameRuleModel and setStore fills resourceModel.
 */
package at.fensadex.app.betslip2;

import at.fensadex.app.model.BetslipService;
import at.fensadex.app.model.InitDataRepository;
import at.fensadex.app.model2.StringResolver;
import at.fensadex.app.views.PickerView;

import com.peldelio.lotterysupportlibrary.common.Tip;

public final class ViewInjector {
  public static <T extends Tip, V extends PickerView> void setRepository(BaseTipPresenter<T,V> instance, BetslipService betslipModel) {
    instance.betslipModel = betslipModel;
  }

  public static <T extends Tip, V extends PickerView> void setGateway(BaseTipPresenter<T,V> instance, InitDataRepository gameRuleModel) {
    instance.gameRuleModel = gameRuleModel;
  }

  public static <T extends Tip, V extends PickerView> void setStore(BaseTipPresenter<T,V> instance, StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }
}
