/*
 * Builds small attribute maps and passes each one to FensadexApp.instance.updatePushAttributes:
 * the installation token, the identity, or the two push opt-in flags. Each call sends only its own
 * keys. @JvmStatic lets Java callers use these as static methods without going through INSTANCE.
 */
package at.fensadex.app.util

import at.fensadex.app.FensadexApp
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * Convenience methods that pass push registration data on to the app.
 */
object PushRegistration {

    private const val INSTALLATION_TOKEN_KEY = "installationToken"

    @JvmStatic
    fun registerInstallationToken(token: String) {
        FensadexApp.instance.updatePushAttributes(mapOf(INSTALLATION_TOKEN_KEY to token))
    }

    @JvmStatic
    fun registerIdentity(identity: String) {
        FensadexApp.instance.updatePushAttributes(mapOf("Identity" to identity))
    }

    @JvmStatic
    fun updatePushSettings(winningPush: Boolean, gamePromoPush: Boolean) {
        Timber.d("updatePushSettings: winningPushEnabled %s - gamePromoPushEnabled: %s", winningPush, gamePromoPush)
        val pushParams = HashMap<String, Boolean>()
        pushParams["winningPushEnabled"] = winningPush
        pushParams["gamePromoPushEnabled"] = gamePromoPush
        // toMap copies the entries into a new read-only map, so the mutable HashMap itself is not
        // passed on.
        FensadexApp.instance.updatePushAttributes(pushParams.toMap())
    }
}
