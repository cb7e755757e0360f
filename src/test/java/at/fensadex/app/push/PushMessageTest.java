/*
 * Drives the app's FensadexFirebaseMessagingService, set up by Robolectric, with RemoteMessages
 * built as notification payloads, and checks through Robolectric's NotificationManager shadow what
 * each delivery shows and what its tap starts. Two messages arrive in turn; after each, the first
 * notification in the list must carry that message's title and its "deeplink" extra. Sending the
 * content intent that remains must start SplashActivity carrying the second message's link.
 */
package at.fensadex.app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import at.fensadex.app.ui.activity.SplashActivity;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages as Firebase delivers them: each shows a notification whose tap opens its own link. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private static RemoteMessage message(String title, String link) {
        Bundle bundle = new Bundle();
        // "gcm.n.e" set to "1" marks the bundle as carrying a notification payload, with title and
        // body under the "gcm.n." keys and the link as plain data.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", "Jetzt ansehen");
        bundle.putString("deeplink", link);
        return new RemoteMessage(bundle);
    }

    @Test
    public void eachMessageShowsANotificationThatOpensItsLink() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        FensadexFirebaseMessagingService service = Robolectric.setupService(FensadexFirebaseMessagingService.class);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // the second message comes before the first was tapped: its notification takes the first one's place
        String[][] messages = {{"Neue Ziehung", "gluecksbote://games/01"}, {"Ihr Gewinn", "gluecksbote://mylottery"}};
        Notification shown = null;
        for (String[] sent : messages) {
            service.onMessageReceived(message(sent[0], sent[1]));
            // Reading index 0 after each delivery relies on a single notification being listed,
            // the second having replaced the first.
            shown = shadowOf(notifications).getAllNotifications().get(0);
            assertEquals(sent[0], shadowOf(shown).getContentTitle());
            assertEquals(sent[1], shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("deeplink"));
        }

        // Sending the last shown content intent makes its saved intent the next started activity
        // of the application.
        shown.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("gluecksbote://mylottery", opened.getStringExtra("deeplink"));
    }
}
