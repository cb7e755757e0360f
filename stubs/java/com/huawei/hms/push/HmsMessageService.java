/*
 * Stand-in for Huawei's HMS push service (HMS is not served by any registry): written for this
 * project, with the members the app overrides. HMS Core starts the service with an intent whose
 * action names the event; the service hands it to the matching callback: a received message
 * ({@link RemoteMessage} from the extras), a new token ("push_token"), a sent message or a send
 * error ("message_id", "error").
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    /** Intent actions HMS Core delivers. */
    public static final String ACTION_MESSAGE = "com.huawei.push.action.MESSAGING_EVENT";
    public static final String ACTION_TOKEN = "com.huawei.push.action.NEW_TOKEN";
    public static final String ACTION_SENT = "com.huawei.push.action.MESSAGE_SENT";
    public static final String ACTION_SEND_ERROR = "com.huawei.push.action.SEND_ERROR";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_MESSAGE:
                    onMessageReceived(new RemoteMessage(intent.getExtras()));
                    break;
                case ACTION_TOKEN:
                    String token = intent.getStringExtra("push_token");
                    if (token != null) onNewToken(token);
                    break;
                case ACTION_SENT:
                    onMessageSent(intent.getStringExtra("message_id"));
                    break;
                case ACTION_SEND_ERROR:
                    String error = intent.getStringExtra("error");
                    onSendError(intent.getStringExtra("message_id"),
                            new Exception(error != null ? error : "send failed"));
                    break;
                default:
                    break;
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onNewToken(String token) {
    }

    public void onSendError(String msgId, Exception exception) {
    }
}
