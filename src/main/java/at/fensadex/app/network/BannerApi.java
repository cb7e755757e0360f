package at.fensadex.app.network;

import at.fensadex.app.entity.bannerservice.Banner;
import at.fensadex.app.entity.bannerservice.CardSection;
import at.fensadex.app.entity.bannerservice.Image;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Both {product} and {size} are substituted into the path by the annotation values, so the game
 * name is sent exactly as passed in.
 */
public interface BannerApi {

    /**
     * Call this function will give you a list of {@link Banner Banners} belonging to
     * the given {@link at.fensadex.app.entity.app.GbGame}
     *
     *
     * @param game name of the {@link at.fensadex.app.entity.app.GbGame}
     * @param size scale suffix of the requested images
     *
     */
    @GET("/banner/v1/product/{product}@{size}x")
    Single<List<Banner>> getBanners(@Path("product") String game, @Path("size") int size);


    /**
     * Call this function will give you a list of {@link CardSection CardSections} belonging to
     * the given {@link at.fensadex.app.entity.app.GbGame}
     *
     *
     * @param game name of the {@link at.fensadex.app.entity.app.GbGame}
     *
     */
    @GET("/banner/v1/productcategories/{product}")
    Single<List<CardSection>> getProductCategories(@Path("product") String game);

    /**
     * Same path shape as getBanners: the size goes after "@" with a trailing "x", so game "Lotto"
     * with size 2 requests "Lotto@2x".
     */
    @GET("/banner/v1/winquery/{product}@{size}x")
    Single<Image> getWinningImage(@Path("product") String game, @Path("size") int size);

    /**
     * Get a second chance banner by id.
     *
     * @param cid id of the banner
     * @return the second chance banner
     */
    @GET("/banner/v1/secondchance/{id}")
    Single<Banner> getSecondChanceBanner(@Path("id") String cid);
}
