package at.fensadex.app.network;

import at.fensadex.app.entity.JSONPage;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Use this API to get a page as a JSON encoded version
 */
public interface JsonPageApi {


    /**
     * Get the JSON encoded version of the page at the given path
     *
     * @param jsonpage -- path of the page
     * @return the JSONPage
     */
    @GET("/json/v1/{jsonpagepath}")
    Observable<JSONPage> getJsonPage(@Path(value = "jsonpagepath", encoded = true) String jsonpage);

    /**
     * These fixed pages end in "/". With getJsonPage, the path the caller passes decides whether
     * there is a trailing slash.
     */
    @GET("/json/v1/impressum/")
    Observable<JSONPage> getImpressum();

    @GET("/json/v1/datenschutz/")
    Observable<JSONPage> getDataPrivacy();

    @GET("/json/v1/support-ab-193/")
    Observable<JSONPage> getSupport();

    @GET("/json/v1/spielerschutz/")
    Observable<JSONPage> getGamblingProtection();

}
