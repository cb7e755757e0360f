/*
 * Stand-in for Huawei's HMS availability check (HMS is not served by any registry): written for
 * this project, with the members the app calls. HMS Core counts as available when its package
 * (com.huawei.hwid) is installed and enabled on the device.
 */
package com.huawei.hms.api;

import android.content.Context;
import android.content.pm.PackageManager;

public class HuaweiApiAvailability {
    /** HMS Core is installed and usable. */
    public static final int SUCCESS = 0;
    /** HMS Core is not installed. */
    public static final int SERVICE_MISSING = 1;
    /** HMS Core is installed but disabled. */
    public static final int SERVICE_DISABLED = 3;

    /** Package name of HMS Core. */
    public static final String SERVICES_PACKAGE = "com.huawei.hwid";

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    /** Returns {@link #SUCCESS} when HMS Core is installed and enabled, else the reason it is not. */
    public int isHuaweiMobileServicesAvailable(Context context) {
        // No version check is made: an old installed HMS Core still gives SUCCESS, where HMS can
        // report SERVICE_VERSION_UPDATE_REQUIRED.
        try {
            boolean enabled = context.getPackageManager()
                    .getApplicationInfo(SERVICES_PACKAGE, 0).enabled;
            return enabled ? SUCCESS : SERVICE_DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }
}
