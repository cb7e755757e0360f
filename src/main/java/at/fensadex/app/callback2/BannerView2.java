/*
 * Callbacks that pass banners and card sections to a view, beyond BaseView.
 */
package at.fensadex.app.callback2;

import at.fensadex.app.entity.bannerservice.Banner;
import at.fensadex.app.entity.bannerservice.CardSection;

import java.util.List;

public interface BannerView2 extends BaseView {
    /**
     * Same signature as in BaseView, so one method satisfies both interfaces.
     */
    @Override
    void onError2(Throwable t);

    void showBannerList(List<Banner> bannerList);

    void showCardSections(List<CardSection> cardSections);
}
