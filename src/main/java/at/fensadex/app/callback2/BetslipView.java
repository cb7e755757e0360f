/*
 * Callbacks that show one betslip or several, plus BaseView's calls.
 */
package at.fensadex.app.callback2;

import at.fensadex.app.entity.tipp2go.Betslip;

import com.peldelio.lotterysupportlibrary.common.Tip;

import java.util.List;

public interface BetslipView extends BaseView {

    void showBetslip(Betslip<? extends Tip> betslip);

    /**
     * The list's element type must be exactly Betslip<? extends Tip>, so a List<Betslip<SomeTip>>
     * does not match.
     */
    void showBetslips(List<Betslip<? extends Tip>> betslips);
}
