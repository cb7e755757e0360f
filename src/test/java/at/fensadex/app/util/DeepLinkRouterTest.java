/*
 * Feeds screen links to DeepLinkRouter.handleDeepLink from a bare Robolectric activity and reads
 * the intents it starts through the activity's shadow. A screen link's path picks the target, and
 * its query parameters become string extras. The special activityFlags parameter becomes the
 * intent's flags instead. The send_email path builds a mail chooser, and a link with an unknown
 * screen or another scheme starts nothing.
 */
package at.fensadex.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import at.fensadex.app.ui.activity.PurseActivationPagerActivity;
import at.fensadex.app.ui.activity.PursePayInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** DeepLinkRouter's gluecksbote://screen/... links. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {

    /**
     * Built and set up per test instance, so each test reads only the intents it started itself.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);

    @Test
    public void screenLinkStartsItsScreenWithQueryAsExtrasAndFlags() {
        DeepLinkRouter.INSTANCE.handleDeepLink(activity,
                Uri.parse(DeepLinkRouter.ScreenLinks.INSTANCE.getPayinLink() + "?amount=20&activityFlags=" + Intent.FLAG_ACTIVITY_CLEAR_TOP));
        Intent started = shadow.getNextStartedActivity();
        assertEquals(PursePayInActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("20", started.getStringExtra("amount"));
        // Equality with just CLEAR_TOP shows the router adds no flags of its own to this link.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        // Consumed as flags, activityFlags is not also copied as an extra.
        assertNull(started.getStringExtra("activityFlags"));

        // the activation pager's pages: the explanation first, or the code in its confirm mode
        DeepLinkRouter.INSTANCE.handleDeepLink(activity, Uri.parse("gluecksbote://screen/passcodeExplanation"));
        // Both pager pages open the same activity; only the secureCode link sets the mode extra.
        assertEquals(PurseActivationPagerActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        DeepLinkRouter.INSTANCE.handleDeepLink(activity, Uri.parse("gluecksbote://screen/secureCode"));
        assertEquals("confirmRecoveryCode", shadow.getNextStartedActivity().getStringExtra("mode"));
    }

    @Test
    public void mailLinkWithChooserAndUnknownOrForeignLinks() {
        DeepLinkRouter.INSTANCE.handleDeepLink(activity,
                Uri.parse("gluecksbote://screen/send_email?seccode=1234-5678&chooser_title=Send"));
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The actual mail intent is wrapped inside the chooser as EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertEquals(true, mail.getStringExtra(Intent.EXTRA_TEXT).contains("1234-5678"));
        // The seccode value goes into the mail body text, not into an extra.
        assertNull(mail.getStringExtra("seccode"));

        DeepLinkRouter.INSTANCE.handleDeepLink(activity, Uri.parse("gluecksbote://screen/noSuchScreen"));
        DeepLinkRouter.INSTANCE.handleDeepLink(activity, Uri.parse("https://screen/payin"));
        // One null check covers both links because neither leaves a started intent in the queue.
        assertNull(shadow.getNextStartedActivity());
    }
}
