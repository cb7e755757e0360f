/*
 * Receives Firebase Cloud Messaging pushes and turns them into notifications. Data messages are
 * copied into a Bundle and checked by CleverTap; CleverTap pushes go to its FCM handler. Any other
 * push with a notification payload is shown by showNotification with the data's "deeplink" value.
 * Tapping it opens SplashActivity with that link as an intent extra.
 */
package at.fensadex.app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import at.fensadex.app.R
import at.fensadex.app.ui.activity.SplashActivity
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

class FensadexFirebaseMessagingService : FirebaseMessagingService() {
    private fun showNotification(notification: RemoteMessage.Notification, deeplink: String?) {
        Timber.d("show notification: ${notification.title}, ${notification.body}")
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The link travels as the "deeplink" extra; without one, SplashActivity opens with no
        // link.
        deeplink?.let {
            intent.putExtra("deeplink", it)
        }

        // FLAG_ONE_SHOT: the tap intent fires once. FLAG_UPDATE_CURRENT: the request code is fixed,
        // so the new notification's link replaces the extras of the earlier PendingIntent. Android
        // 12+ targets must set a mutability flag.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_gluecksbote_notification)
                .setContentTitle(notification.title ?: getString(R.string.app_name))
                .setContentText(notification.body ?: "")
                .setStyle(NotificationCompat.BigTextStyle().bigText(notification.body ?: ""))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O; creating one with an existing id does
        // not add a second channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 makes each new notification replace the previous one shown by this
        // method.
        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("firebase messaging token: $token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("firebase notification received: $remoteMessage")
        // Messages with an empty data map are dropped here, even when they carry a notification
        // payload.
        if (remoteMessage.data.isNotEmpty()) {
            val extras = Bundle()
            for ((key, value) in remoteMessage.data) {
                extras.putString(key, value)
            }

            // CleverTap recognises its own pushes from the data keys, which is why the map is
            // first copied into a Bundle.
            val info = CleverTapAPI.getNotificationInfo(extras)
            if (info.fromCleverTap) {
                com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler().createNotification(applicationContext, remoteMessage)
            } else {
                val notification = remoteMessage.notification
                if (notification != null) {
                    showNotification(notification, remoteMessage.data["deeplink"])
                }
            }
        }
    }
}
