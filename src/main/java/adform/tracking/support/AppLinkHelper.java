/*
 * Fetches the "al_applink_data" bundle extra from an incoming Intent, or null when the extra is
 * absent.
 */
package adform.tracking.support;

import android.content.Intent;
import android.os.Bundle;

public final class AppLinkHelper {

    public static Bundle getAppLinkData(Intent intent) {
        return intent.getBundleExtra("al_applink_data");
    }

}
