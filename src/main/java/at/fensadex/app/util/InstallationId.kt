/*
 * getInstallationId reads the id from private shared preferences. When the id is missing, it calls
 * regenerateInstallationId, which stores a fresh random UUID and returns it. Both methods share
 * one lock, so two first calls at once end with one stored id.
 */
package at.fensadex.app.util

import android.content.Context
import java.util.UUID
import kotlin.jvm.JvmStatic

/**
 * The id of this installation: a random UUID made on first use and kept in the app's own
 * preferences until it is regenerated (reset of the app data) or the app is removed.
 */
object InstallationId {

    private const val PREFS_NAME = "installation"
    private const val KEY_INSTALLATION_ID = "installationId"

    /**
     * Returns the stored id, making and storing a new one when there is none yet.
     */
    @JvmStatic
    @Synchronized
    fun getInstallationId(context: Context): String {
        val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return preferences.getString(KEY_INSTALLATION_ID, null) ?: regenerateInstallationId(context)
    }

    /**
     * Replaces the stored id with a new random one and returns it.
     */
    @JvmStatic
    @Synchronized
    fun regenerateInstallationId(context: Context): String {
        val id = UUID.randomUUID().toString()
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString(KEY_INSTALLATION_ID, id).commit()
        return id
    }
}
