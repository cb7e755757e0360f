/*
 * Callbacks through which draw data reaches a view: a single result with a message, plain, past
 * and favourite draw lists, banners, and game info.
 */
package at.fensadex.app.callback2;

import at.fensadex.app.entity.app.GbDraw;
import at.fensadex.app.entity.app.GbGame;
import at.fensadex.app.entity.bannerservice.Banner;

import java.util.List;

public interface DrawListView extends BaseView {

    void showMessage(String message);

    void showDrawResult(GbDraw drawResult, String message);

    void showDraws(List<GbDraw> draws);

    void showPastDraws(List<GbDraw> draws);

    void showBanners(List<Banner> banners);

    void showGame(GbGame game);

    void showFavoriteDraws(List<GbDraw> draws);

    /**
     * The only member here that returns a value to its caller.
     */
    String getTitle();

    void showGameDetail(GbGame game);
}
