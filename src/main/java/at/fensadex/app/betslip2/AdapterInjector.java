/*
 * Static helpers that write collaborators straight into the non-private fields of a
 * BaseBetslipPresenter, one field per method, for any tip and view type. Each call overwrites the
 * field with no null check, so calling the same helper again replaces the earlier value. The
 * method names do not match the fields they fill, so pick a helper by parameter type: setFormatter
 * fills dataServiceModel, setCallback fills gameInfoProvider and setGateway fills gameRuleModel.
 */
package at.fensadex.app.betslip2;

import at.fensadex.app.model.BetslipService;
import at.fensadex.app.model.GameListService;
import at.fensadex.app.model.InitDataRepository;
import at.fensadex.app.model2.GameInfoProvider;
import at.fensadex.app.model2.LoyaltyService;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.StringResolver;
import at.fensadex.app.views.BetslipView;

import com.peldelio.lotterysupportlibrary.common.Tip;

public final class AdapterInjector {
  public static <T extends Tip, VT extends BetslipView<T>> void setRepository(BaseBetslipPresenter<T, VT> instance, BetslipService betslipModel) {
    instance.betslipModel = betslipModel;
  }

  public static <T extends Tip, VT extends BetslipView<T>> void setFormatter(BaseBetslipPresenter<T, VT> instance, GameListService dataServiceModel) {
    instance.dataServiceModel = dataServiceModel;
  }

  public static <T extends Tip, VT extends BetslipView<T>> void setCallback(BaseBetslipPresenter<T, VT> instance, GameInfoProvider gameParametersModel) {
    instance.gameInfoProvider = gameParametersModel;
  }

  public static <T extends Tip, VT extends BetslipView<T>> void setGateway(BaseBetslipPresenter<T, VT> instance, InitDataRepository gameRuleModel) {
    instance.gameRuleModel = gameRuleModel;
  }

  /**
   * setView stores the LoyaltyService in loyaltyModel; no view object is touched.
   */
  public static <T extends Tip, VT extends BetslipView<T>> void setView(BaseBetslipPresenter<T, VT> instance, LoyaltyService loyaltyModel) {
    instance.loyaltyModel = loyaltyModel;
  }

  /**
   * setStore writes the PurseAboService into purseModel.
   */
  public static <T extends Tip, VT extends BetslipView<T>> void setStore(BaseBetslipPresenter<T, VT> instance, PurseAboService purseModel) {
    instance.purseModel = purseModel;
  }

  /**
   * setCache stores the StringResolver in resourceModel; nothing is cached here.
   */
  public static <T extends Tip, VT extends BetslipView<T>> void setCache(BaseBetslipPresenter<T, VT> instance, StringResolver resourceModel) {
    instance.resourceModel = resourceModel;
  }
}
