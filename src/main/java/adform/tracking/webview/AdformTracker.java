/*
 * Builds tracking requests for track points and sends them by loading a URL in a TrackingWebView,
 * reporting the outcome to a TrackingListener. sendTrackPoint refreshes the DefaultParameters and
 * stores the track point with its pending events. It then builds a payload with
 * TrackPayloadBuilder, Base64- and URL-encodes it into the query, and posts the load to the
 * handler. When the page finishes, onPageLoaded hands the stored pair to the listener and clears
 * it; a build failure reports the pair as failed instead. The page name and the GDPR and
 * device-info flags take effect on the next send.
 */
package adform.tracking.webview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.adform.adformtrackingsdk.exceptions.BuildException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import sdk.tracking.TrackPoint;
import tracker.model.TrackPointData;
import app.model.DefaultParameters;
import app.model.ExtraParameters;
import app.model.FacebookEvent;
import adform.tracking.support.AndroidUtils;
import adform.tracking.support.AppInfoProvider;
import adform.tracking.support.ConsentPreferences;
import adform.tracking.support.ReachabilityDetector;
import adform.tracking.support.SdkLogger;
import adform.tracking.support.SimCardChecker;

public class AdformTracker implements TrackingWebView.WebViewListener {

    private String pageName;
    private boolean gdprEnabled;
    private final TrackingWebView webView;
    private final Context context;
    private final Handler handler;
    private boolean sendDeviceInfo;
    private final DefaultParameters dataProvider;

    private final TrackingListener listener;
    /**
     * Holds one in-flight track point together with its events. A second send before the page
     * finishes replaces both.
     */
    private TrackPoint pendingTrackPoint = null;
    private ArrayList<FacebookEvent> pendingSections;

    /**
     * Registers itself as the web view's listener. It also starts cookie sync and turns cookie
     * acceptance on; TrackingWebView switches acceptance off while each page loads.
     */
    public AdformTracker(Context context, TrackingListener listener, Handler handler, TrackingWebView webView) {
        this.context = context;
        this.handler = handler;
        this.webView = webView;
        this.webView.setListener(this);
        this.dataProvider = new DefaultParameters(new AppInfoProvider(context), new ConsentPreferences(PreferenceManager.getDefaultSharedPreferences(context)));
        this.listener = listener;

        CookieSyncManager.createInstance(context).startSync();
        CookieManager.getInstance().setAcceptCookie(true);
    }

    /**
     * Collects device details for the payload. sendTrackPoint passes the web view's user agent as
     * the label.
     */
    private ExtraParameters buildSection(String label) {
        ExtraParameters sectionData = new ExtraParameters();

        // Reachability is read only when both the phone-state and network-state permissions are
        // granted; otherwise no priority is set.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) ==
                PackageManager.PERMISSION_GRANTED) {

            sectionData.setPriority(ReachabilityDetector.getReachabilityCode(context));
        }

        // Uses 5 for a tablet and 4 otherwise.
        sectionData.setCode(
                AndroidUtils.isTablet(context) ? 5 : 4);

        // Writes the locale in tag form, e.g. en_US becomes en-US.
        sectionData.setTag(
                context.getResources().getConfiguration().locale.toString().replaceAll("_", "-"));
        sectionData.setGroup(Build.MANUFACTURER);
        sectionData.setCategory(Build.MODEL);
        sectionData.setTitle(Build.VERSION.RELEASE);
        sectionData.setLabel(label);

        return sectionData;
    }

    /**
     * Returns only a path and query; TrackingWebView.loadUrl adds the scheme and host. For
     * example, id 42, app "Shop" and section "Home" give
     * ?pm=42&ADFPageName=Shop%7CAndroid%7CHome&ADFdivider=|&md= followed by the encoded data.
     */
    private String buildTrackPointUrl(final TrackPoint trackPoint, String data) throws BuildException {

        return "/mobile/trackpoint/" +
                "?pm="
                + trackPoint.getTrackPointId() + "&" +
                "ADFPageName="
                + encodeSectionName(trackPoint) +
                "&" +
                "ADFdivider=" +
                "|" + "&" +
                "md=" + data;
    }

    /**
     * Web view errors are only logged. The listener is not told, and the pending fields are
     * cleared only when a page finishes.
     */
    @Override
    public void onError(String error) {
        SdkLogger.logWarning(error);
    }

    /**
     * Called from the web view client's onPageFinished. It reports whatever pair is pending at
     * that moment.
     */
    @Override
    public void onPageLoaded(WebView view, String url) {

        if (null != listener) {
            listener.onTrackPointSent(pendingTrackPoint, pendingSections);
        }

        // Because the fields are cleared here, a later page finish with nothing pending passes
        // nulls to onTrackPointSent.
        pendingTrackPoint = null;
        pendingSections = null;
    }

    /**
     * Joins the app name, platform and section as App|Android|Section and URL-encodes the whole
     * string, so each pipe becomes %7C. A null section name aborts with BuildException; an empty
     * one passes.
     */
    String encodeSectionName(TrackPoint trackPoint) throws BuildException {

        String url = trackPoint.getAppName() +
                "|" +
                "Android" +
                "|";

        String sectionName = trackPoint.getSectionName();
        if (sectionName == null) {
            throw new BuildException("Trying to send TrackPoint with empty section name.");
        } else {
            url += sectionName;
        }

        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new BuildException("Encode error");
        }

        return url;
    }

    public boolean getSendDeviceInfo() {
        return sendDeviceInfo;
    }

    public void sendTrackPoint(final TrackPoint trackPoint, ArrayList<FacebookEvent> pendingEvents) {

        try {
            // Runs first so that the payload uses the current page name and GDPR flag.
            dataProvider.populate(context, pageName, gdprEnabled);

            // Stored before any step that can throw, so the failure callback below receives this
            // track point.
            pendingTrackPoint = trackPoint;
            pendingSections = pendingEvents;

            TrackPayloadBuilder builder = TrackPayloadBuilder.create(
                    trackPoint,
                    dataProvider,
                    buildSection(webView.getUserAgent()));

            builder.setPendingEvents(pendingEvents);

            // SIM presence is added only when device info is enabled and the track point is a
            // START, DOWNLOAD or UPDATE.
            if (getSendDeviceInfo() &&
                    (trackPoint.getType() == TrackPoint.TrackPointType.START
                            || trackPoint.getType() == TrackPoint.TrackPointType.DOWNLOAD
                            || trackPoint.getType() == TrackPoint.TrackPointType.UPDATE)) {

                builder.setSimInserted(SimCardChecker.hasSimCard(context));
            }

            // Flag 0 is Base64.DEFAULT, which inserts line breaks. URL encoding then escapes those
            // along with +, / and =.
            String data = Base64.encodeToString(builder.toBytes(), 0);
            try {
                // If UTF-8 encoding fails, the raw Base64 text is sent unchanged.
                data = URLEncoder.encode(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                SdkLogger.logException("Error", e);
            }

            final String url = buildTrackPointUrl(trackPoint, data);

            // The load is posted to the handler so that it runs on that handler's thread, where
            // WebView calls must be made.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(url);
                }
            });

        } catch (BuildException e) {
            // A BuildException, such as one for a null section name, reports the pending pair as
            // failed and leaves the pending fields set.
            SdkLogger.logException("Trackpoint build error", e);

            if (null != listener) {
                listener.onTrackPointFailed(pendingTrackPoint, pendingSections);
            }
        }
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setHttpsEnabled(boolean httpsEnabled) {
        webView.setEnabledHttps(httpsEnabled);
    }

    public void setGdprEnabled(boolean gdprEnabled) {
        this.gdprEnabled = gdprEnabled;
    }

    public void setSendDeviceInfo(boolean sendDeviceInfo) {
        this.sendDeviceInfo = sendDeviceInfo;
    }

    /**
     * onTrackPointSent fires when a page finishes loading. onTrackPointFailed fires only when the
     * request cannot be built.
     */
    public interface TrackingListener {
        void onTrackPointSent(TrackPoint trackPoint, ArrayList<? extends TrackPointData> pendingEvents);

        void onTrackPointFailed(TrackPoint trackPoint, ArrayList<FacebookEvent> pendingEvents);
    }
}
