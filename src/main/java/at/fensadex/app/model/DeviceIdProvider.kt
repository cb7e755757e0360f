/*
 * Serves the installation ID, looked up with the held context, as this TokenProvider's token.
 */
package at.fensadex.app.model

import android.content.Context
import at.fensadex.app.model2.TokenProvider
import at.fensadex.app.util.InstallationId

class DeviceIdProvider(private val context: Context) : TokenProvider {
    override fun getToken(): String =
        InstallationId.getInstallationId(context)
}
