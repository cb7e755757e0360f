package at.fensadex.app.push

import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.p0
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import org.json.JSONException
import r.a.a

class FensadexHmsMessageService : HmsMessageService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        a.a_4.a("onMessageReceived: $message")

        // A JSONException from building the extras is logged, and the message is then not shown.
        try {
            val extras: Bundle = p0.w(message.data)
            CleverTapAPI.createNotification(applicationContext, extras)
        } catch (e: JSONException) {
            a.a_4.n("onMessageReceived - ERROR: " + e.message)
        }
    }

    override fun onMessageSent(message: String) {
        super.onMessageSent(message)
        a.a_4.m("onMessageSent: $message")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        a.a_4.m("onNewToken - $token")

        // Exception covers the null thrown by !! when there is no default instance. A failed
        // hand-off is only logged and never ends the service.
        try {
            a.a_4.h("onNewToken - sending token to CleverTap: $token")
            val cleverTapDefaultInstance: CleverTapAPI = CleverTapAPI.getDefaultInstance(applicationContext)!!
            cleverTapDefaultInstance.pushHuaweiRegistrationId(token, true)
        } catch (t: Exception) {
            a.a_4.b("Failed sending HMS Token to CleverTap")
        }
    }

    override fun onSendError(messageId: String?, exception: Exception?) {
        super.onSendError(messageId, exception)
        a.a_4.n("onSendError: $messageId, ${exception?.message}")
        exception?.printStackTrace()
    }
}
