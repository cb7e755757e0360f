package tracker.service;

import android.content.Context;

import sdk.tracking.TrackPoint;
import tracker.storage.AppSettings;
import adform.tracking.support.AppInfoProvider;

/**
 * Component creating the Update and Download track points.
 */
public class VersionChecker {

    private final AppInfoProvider versionSource;
    /**
     * Application settings.
     */
    protected AppSettings prefs;
    /**
     * The current application version.
     */
    protected int currentVersion;

    /**
     * Creates new instance of VersionChecker.
     *
     * @param context       Context used to initialize the settings.
     * @param versionSource is app version provider
     * @throws IllegalArgumentException When null context was provided.
     */
    public VersionChecker(Context context, AppInfoProvider versionSource) throws IllegalArgumentException {
        if (context == null) {
            throw new IllegalArgumentException("Version control needs context to work properly");
        }
        this.versionSource = versionSource;

        AppSettings.init(context);
        prefs = AppSettings.getInstance();
        // Falls back to 0 when the version code cannot be read.
        currentVersion = versionSource.getVersionCodeOrDefault(0);
    }

    /**
     * Checks the data and returns the needed track point.
     *
     * @return Track point that needs to be created.
     */
    public TrackPoint.TrackPointType resolveUpdateType() {
        if (prefs.getLastVersion() == -1) {
            // Stored before returning, so the next call for this version returns null.
            prefs.setLastVersion(currentVersion);
            // Modification soon after first install means a fresh install (DOWNLOAD). A later one
            // means the app was updated before any version was stored (UPDATE).
            if (!isCooldownElapsed()) {
                return TrackPoint.TrackPointType.DOWNLOAD;
            } else {
                return TrackPoint.TrackPointType.UPDATE;
            }
        } else if (prefs.getLastVersion() < currentVersion) {
            prefs.setLastVersion(currentVersion);
            return TrackPoint.TrackPointType.UPDATE;
        }
        // Returns null when the version is unchanged or lower.
        return null;
    }

    /**
     * Returns whether the cooldown period has elapsed between first install time and last update time
     */
    protected boolean isCooldownElapsed() {
        long firstInstallTime = versionSource.getFirstInstallTimeOrDefault(0L);
        long lastModifiedTime = versionSource.getLastModifiedTimeOrDefault(0L);
        // Example: first install 1000000, last modified 1005000. The gap of 5000 is under 10000,
        // so the cooldown has not elapsed. Both values unknown default to 0, which also counts as
        // not elapsed.
        boolean cooldownElapsed = lastModifiedTime - firstInstallTime >= 10000L;

        return cooldownElapsed;
    }
}
