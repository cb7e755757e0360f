/*
 * Reads facts about the host app from the package manager for a given Context: version code and
 * name, label, first install time, the last modified time of the installed package file, and the
 * package name. PackageInfo is fetched on first use and then cached. ApplicationInfo is looked up
 * again on each call that needs it. Failed lookups return null or the caller's default instead of
 * throwing.
 */
package adform.tracking.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

public class AppInfoProvider {

    private final Context context;
    /**
     * Set on the first successful lookup. It stays null after a failed one, so the next call tries
     * again.
     */
    private PackageInfo packageInfo;

    public AppInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the package manager cannot find the app's own package. Unlike
     * loadPackageInfo, it prints no stack trace.
     */
    private ApplicationInfo loadApplicationInfo() {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private PackageInfo getPackageInfo() {
        if (packageInfo == null) {
            packageInfo = loadPackageInfo();
        }

        return packageInfo;
    }

    private PackageInfo loadPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns -1 when package info cannot be read.
     */
    public int getVersionCode() {
        return getVersionCodeOrDefault(-1);
    }

    public int getVersionCodeOrDefault(int defaultVersion) {

        PackageInfo packageInfo = getPackageInfo();
        return packageInfo != null ? packageInfo.versionCode : defaultVersion;
    }

    public String getVersionName() {

        PackageInfo packageInfo = getPackageInfo();
        return packageInfo != null ? packageInfo.versionName : null;
    }

    public String getAppLabel() {

        ApplicationInfo applicationInfo = loadApplicationInfo();
        if (applicationInfo == null)
            return null;

        CharSequence label = context.getPackageManager().getApplicationLabel(applicationInfo);
        return label != null ? label.toString() : null;
    }


    public long getFirstInstallTimeOrDefault(long defaultValue) {

        PackageInfo packageInfo = getPackageInfo();
        return packageInfo != null ? packageInfo.firstInstallTime : defaultValue;
    }

    public long getLastModifiedTimeOrDefault(long defaultValue) {

        ApplicationInfo applicationInfo = loadApplicationInfo();
        if (applicationInfo == null)
            return defaultValue;

        // The time comes from the file at sourceDir. File.lastModified yields 0 if that file can't
        // be read, and that 0 is returned rather than defaultValue.
        File apkFile = new File(applicationInfo.sourceDir);
        return apkFile.lastModified();

    }

    /**
     * Returns "null" for a missing context and "unknown" when the context is the application
     * context itself. Any other context, such as an Activity, yields its class's simple name, e.g.
     * "MainActivity".
     */
    public String getContextName() {

        if (context == null)
            return "null";

        if (context == context.getApplicationContext())
            return "unknown";

        return context.getClass().getSimpleName();
    }


    /**
     * Goes through the application context, so unlike getContextName it throws if context is null.
     */
    public String getApplicationPackageName() {
        return context.getApplicationContext().getPackageName();
    }

}
