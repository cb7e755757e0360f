/*
 * Receives Huawei Mobile Services pushes and forwards them to CleverTap. The message data is
 * converted into a Bundle for CleverTap to build the notification, and a new push token is
 * registered with the default CleverTap instance. Failures are logged and never rethrown.
 */
package at.fensadex.app.push

import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.Utils
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import org.json.JSONException
import timber.log.Timber

class FensadexHmsMessageService : HmsMessageService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Timber.d("onMessageReceived: $message")

        try {
            // The message data is parsed as JSON; a JSONException is caught, logged and the
            // message dropped.
            val extras: Bundle = Utils.stringToBundle(message.data)
            CleverTapAPI.createNotification(applicationContext, extras)
        } catch (e: JSONException) {
            Timber.w("onMessageReceived - ERROR: " + e.message)
        }
    }

    override fun onMessageSent(message: String) {
        super.onMessageSent(message)
        Timber.v("onMessageSent: $message")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.v("onNewToken - $token")

        try {
            Timber.i("onNewToken - sending token to CleverTap: $token")
            // When no default instance is available the !! throws, and the broad catch below logs
            // the failure, so the token is not sent to CleverTap.
            val cleverTapDefaultInstance: CleverTapAPI = CleverTapAPI.getDefaultInstance(applicationContext)!!
            cleverTapDefaultInstance.pushHuaweiRegistrationId(token, true)
        } catch (t: Exception) {
            Timber.e("Failed sending HMS Token to CleverTap")
        }
    }

    override fun onSendError(messageId: String?, exception: Exception?) {
        super.onSendError(messageId, exception)
        Timber.w("onSendError: $messageId, ${exception?.message}")
        exception?.printStackTrace()
    }
}
