/*
 * Gathers the default parameters sent with tracking requests from the app info provider, the
 * consent preferences and SDK-wide settings. Fields keep their defaults until populate runs with a
 * non-null context; the getters then return the captured values. Consent values follow a
 * precedence: a CMP SDK id beats a present CMP, which beats SDK-level values. getUrlParameters
 * packs a fixed marker with the package and version data into a list.
 */
package app.model;

import android.content.Context;
import android.text.TextUtils;
import sdk.tracking.TrackingSdk;
import tracker.storage.AppSettings;
import adform.tracking.support.AndroidUtils;
import adform.tracking.support.AppInfoProvider;
import adform.tracking.support.ConsentPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * decides what parameters will be inluded in default params
 */

public class DefaultParameters {
    protected String advertisingId;
    protected boolean advertisingIdEnabled;
    protected String sdk;
    protected String applicationPackageName;
    protected boolean applicationTrackingEnabled;
    protected String[] urlSchemes;
    protected String bundleVersion;
    protected int bundleShortVersion;
    protected String attributionId;
    protected long created;
    protected String ui;
    /**
     * Null until populate assigns it, and it stays null in the SDK fallback branch when
     * TrackingSdk.getLogEnabled() returns null.
     */
    protected Integer gdpr = null;
    protected String gdprConsent = null;
    /**
     * Always assigned by populate, either from the US privacy string or, when that is empty, from
     * TrackingSdk.getAppVersion().
     */
    protected String ccpa = null;

    private final AppInfoProvider deviceInfo;
    private final ConsentPreferences consentInfo;

    public DefaultParameters(AppInfoProvider deviceInfo, ConsentPreferences consentInfo) {
        this.deviceInfo = deviceInfo;
        this.consentInfo = consentInfo;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public String getApplicationPackageName() {
        return applicationPackageName;
    }

    public String getAttributionId() {
        return attributionId;
    }

    public int getBundleShortVersion() {
        return bundleShortVersion;
    }

    public String getBundleVersion() {
        return bundleVersion;
    }

    public String getCcpa() {
        return ccpa;
    }

    /**
     * The order is fixed: marker, package name, version code as text, then version name; e.g. code
     * 7 and name "1.2" give [a1, pkg, 7, 1.2]. Before populate the code entry is "0" and the
     * string entries are null.
     */
    public ArrayList<String> getUrlParameters() {
        ArrayList<String> urlParameters = new ArrayList<>();

        urlParameters.add("a1");
        urlParameters.add(applicationPackageName);
        urlParameters.add(String.valueOf(bundleShortVersion));
        urlParameters.add(bundleVersion);

        return urlParameters;
    }

    public Integer getGdpr() {
        return gdpr;
    }

    public String getGdprConsent() {
        return gdprConsent;
    }

    /**
     * Returns null when AppSettings.getInstance() throws IllegalArgumentException, after printing
     * the stack trace.
     */
    public String getInstallReferrer() {
        try {
            return AppSettings.getInstance().getReferrer();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getSdk() {
        return sdk;
    }

    public boolean isAdvertisingIdEnabled() {
        return advertisingIdEnabled;
    }

    /**
     * A null context leaves every field untouched. attributionId is refreshed only when
     * enableAttributionId is true, so an earlier value survives a later call with false.
     */
    public void populate(Context context, String advertisingId, boolean enableAttributionId) {
        if (context == null) return;

        this.sdk = "android-2.5.0";
        this.applicationTrackingEnabled = true;
        if (enableAttributionId) {
            this.attributionId = AndroidUtils.getAttributionId(context);
        }
        // Milliseconds since the epoch at the moment of population.
        this.created = new Date().getTime();

        this.ui = deviceInfo.getContextName();

        this.advertisingId = advertisingId;
        // True exactly when a non-null id was passed in.
        this.advertisingIdEnabled = advertisingId != null;
        this.applicationPackageName = deviceInfo.getApplicationPackageName();

        this.bundleVersion = deviceInfo.getVersionName();
        this.bundleShortVersion = deviceInfo.getVersionCode();
        boolean hasCmp = consentInfo.isCmpPresent();

        // The first matching source supplies both gdpr and gdprConsent, so the two values never
        // come from different sources.
        if (consentInfo.hasCmpSdkId()) {
            this.gdpr = consentInfo.getGdprApplies();
            this.gdprConsent = consentInfo.getTcString();
        } else if (hasCmp) {
            this.gdpr = consentInfo.getSubjectToGdpr();
            this.gdprConsent = consentInfo.getConsentString();
        } else {
            // fall back to the gdpr values set on the SDK
            if (TrackingSdk.getLogEnabled() != null) {
                // A null flag leaves gdpr unchanged, which is null unless an earlier populate set
                // it.
                this.gdpr = TrackingSdk.getLogEnabled() ? 1 : 0;
            }
            this.gdprConsent = TrackingSdk.getAppName();
        }


        String us = consentInfo.getUsPrivacyString();
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the SDK
        // value.
        if (TextUtils.isEmpty(us)) {
            this.ccpa = TrackingSdk.getAppVersion();
        } else {
            this.ccpa = us;
        }

    }

    @Override
    public String toString() {
        return "DefaultParameters{" + "advertisingId='" + advertisingId + '\'' + ", advertisingIdEnabled=" + advertisingIdEnabled
                + ", sdk='" + sdk + '\'' + ", applicationPackageName='" + applicationPackageName + '\'' + ", applicationTrackingEnabled="
                + applicationTrackingEnabled + ", urlSchemes=" + Arrays.toString(urlSchemes) + ", bundleVersion='" + bundleVersion + '\''
                + ", bundleShortVersion=" + bundleShortVersion + ", attributionId='" + attributionId + '\'' + ", created=" + created + ", ui='" + ui
                + '\'' + ", gdpr=" + gdpr + ", gdprConsent='" + gdprConsent + '\'' + ", ccpa='" + ccpa + '\'' + '}';
    }
}
