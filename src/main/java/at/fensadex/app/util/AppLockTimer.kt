/*
 * Decides whether the app lock should be shown again. recordStop stores the stop time in memory,
 * and isLockExpired returns true only when the lock setting is on in the private settings
 * preferences and more than one second has passed since that stop. isValidPin accepts exactly four
 * digits.
 */
package at.fensadex.app.util

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log

object AppLockTimer {

    /**
     * Kept only in memory, so it is 0 after every process start, and isLockExpired is then true as
     * soon as the lock is enabled.
     */
    private var lastStopTime = 0L

    private fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("settings.model.prefs", Context.MODE_PRIVATE)

    fun isValidPin(code: String): Boolean {
        if (TextUtils.isEmpty(code) || !TextUtils.isDigitsOnly(code))
            return false
        if (code.length != 4)
            return false
        return true
    }

    fun isLockExpired(context: Context): Boolean {
        val prefs = getPreferences(context)

        //check enabled
        if (!prefs.getBoolean("prefs.app.lockenabled", false)) {
            Log.d("loto", "lock disabled -> skipping")
            return false
        }

        // the lock expires one second after the last stop
        val now = System.currentTimeMillis()
        val isExpired = now - lastStopTime > 1000L
        Log.d("loto", "stopTime $lastStopTime delay 1000 now $now expired $isExpired")
        return isExpired
    }

    fun recordStop(context: Context) {
        lastStopTime = System.currentTimeMillis()
    }
}
