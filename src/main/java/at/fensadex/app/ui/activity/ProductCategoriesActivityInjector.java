/*
 * Static helper that assigns a BannerPresenter to ProductCategoriesActivity's presenter5 field.
 */
package at.fensadex.app.ui.activity;

import at.fensadex.app.presenter.BannerPresenter;

public final class ProductCategoriesActivityInjector {

  public static void injectCategoriesPresenter(ProductCategoriesActivity instance,
      BannerPresenter categoriesPresenter) {
    instance.presenter5 = categoriesPresenter;
  }
}
