package at.fensadex.app.network;

import at.fensadex.app.entity.JSONPage;

import m.b.q_2;

import retrofit2.z.f;
import retrofit2.z.s;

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
    @f("/json/v1/{jsonpagepath}")
    q_2<JSONPage> getJsonPage(@s("jsonpagepath") String jsonpage);

    /**
     * These fixed pages end in "/". With getJsonPage, the path the caller passes decides whether
     * there is a trailing slash.
     */
    @f("/json/v1/impressum/")
    q_2<JSONPage> getImpressum();

    @f("/json/v1/datenschutz/")
    q_2<JSONPage> getDataPrivacy();

    @f("/json/v1/support-ab-193/")
    q_2<JSONPage> getSupport();

    @f("/json/v1/spielerschutz/")
    q_2<JSONPage> getGamblingProtection();

}
