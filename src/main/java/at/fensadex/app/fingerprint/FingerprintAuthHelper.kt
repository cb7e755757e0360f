/*
 * Checks that fingerprint unlock is possible and runs one authentication at a time. The checks
 * cover the service, sensor, secured lock screen, enrolled finger and permission. The running
 * request is held in cancellationSignal. startListening cancels any earlier request before
 * starting, stopListening cancels and forgets it, and a success forgets it itself.
 */
package at.fensadex.app.fingerprint

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import at.fensadex.app.callback.ProgressCallback

/**
 * Unlocks with the fingerprint sensor through the platform FingerprintManager.
 */
@Suppress("DEPRECATION")
class FingerprintAuthHelper(private val context: Context) {

    /**
     * Either service can be missing, which makes the checks below return false.
     */
    private val fingerprintManager: FingerprintManager? = context.getSystemService(FingerprintManager::class.java)
    private val keyguardManager: KeyguardManager? = context.getSystemService(KeyguardManager::class.java)
    private var cancellationSignal: CancellationSignal? = null

    /**
     * True when the device has a sensor, a secured lock screen and at least one enrolled finger.
     */
    fun canUseFingerprint(): Boolean {
        val manager = fingerprintManager ?: return false
        // A null keyguard manager gives null, which is not true, so the check fails.
        return manager.isHardwareDetected && keyguardManager?.isKeyguardSecure == true && manager.hasEnrolledFingerprints()
    }

    /**
     * canUseFingerprint, and the app holds the permission to use the sensor.
     */
    fun validUsage(): Boolean =
            context.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED && canUseFingerprint()

    /**
     * Listens for a finger until stopListening. A recognised finger reports onProgressStop, a finger
     * that is not recognised onProgressStart.
     */
    fun startListening(callback: ProgressCallback) {
        if (!validUsage()) {
            return
        }
        stopListening()
        val signal = CancellationSignal()
        cancellationSignal = signal
        // The !! holds because validUsage is true only when fingerprintManager is non-null. A null
        // handler delivers the callbacks on the main thread.
        fingerprintManager!!.authenticate(null, signal, 0, object : FingerprintManager.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) {
                cancellationSignal = null
                callback.onProgressStop()
            }

            override fun onAuthenticationFailed() {
                // Only a success ends the request; after an unrecognised finger the sensor keeps
                // listening.
                callback.onProgressStart()
            }
        }, null)
    }

    fun stopListening() {
        cancellationSignal?.cancel()
        cancellationSignal = null
    }
}
