package at.fensadex.app.gamedetail;

import android.view.ViewGroup;

import at.fensadex.app.entity.app.GbDraw;
import at.fensadex.app.entity.app.GbGame;

import java.util.List;

/**
 * render builds the game's views into rootView. The other methods receive draws or a game for
 * Joker, goal bet, AustrianBonus and LottoPlus.
 */
public interface GameRenderer {

    /**
     * created with {@link GameRendererFactory#create(String)}
     * 
     * "Toto",
     * "Lotto",
     * "Joker",
     * "LuckyDay",
     * "Zahlenlotto",
     * "EuroMillionen",
     * "Bingo",
     * "Klassenlotterie",
     * "Rubbellos",
     * "ToiToiToi",
     * "TopTipp",
     * "LottoPlus"
     */
    void render(ViewGroup rootView, GbGame game);

    void onJokerDraws(List<GbDraw> draws);

    void onGoalBetGame(GbGame game);

    void onAustrianBonusDraws(List<GbDraw> draws);

    void onLottoPlusDraws(List<GbDraw> draws);
}
