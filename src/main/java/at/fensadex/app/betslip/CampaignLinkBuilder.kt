package at.fensadex.app.betslip

import android.net.Uri

/**
 * Builds the links that campaigns (banners, free scratch tickets) are opened with: the target URL
 * carries the installation id, so the campaign side can tell which installation followed it.
 */
object CampaignLinkBuilder {
    /** The query parameter that carries the installation id. */
    private const val INSTALLATION_ID_PARAM = "installationId"

    /**
     * Returns url with the installation id added as a query parameter, unless url already has one.
     */
    @JvmStatic
    fun buildCampaignUrl(url: String, installationId: String): String =
        appendParamIfAbsent(Uri.parse(url), INSTALLATION_ID_PARAM, installationId).toString()

    /**
     * Returns uri with name=value added as a query parameter, or uri itself when it already has a
     * parameter of that name.
     */
    @JvmStatic
    fun appendParamIfAbsent(uri: Uri, name: String, value: String): Uri =
        if (uri.getQueryParameter(name) != null) uri
        else uri.buildUpon().appendQueryParameter(name, value).build()
}
