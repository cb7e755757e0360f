/*
 * A WebView used to carry tracking requests: callers pass a path and query, and loadUrl prefixes
 * the tracking host over HTTPS or HTTP according to a flag. JavaScript is enabled, and
 * cross-access from file URLs is disabled where the API allows it. Cookie acceptance is switched
 * off just before each load and back on when the page finishes. Page completion and HTTP or
 * network errors are forwarded to a single WebViewListener.
 */
package adform.tracking.webview;

import android.content.Context;
import android.os.Build;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import adform.tracking.support.SdkLogger;
import at.fensadex.app.factory.NetworkModuleKt;

public class TrackingWebView extends WebView {

    /**
     * Captured at construction, before any later change to the user agent in the settings.
     */
    private final String userAgent;
    /**
     * Defaults to HTTPS until setEnabledHttps changes it.
     */
    private boolean httpsEnabled = true;

    private WebViewListener listener;

    public TrackingWebView(Context context) {

        super(context);

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);

        userAgent = getSettings().getUserAgentString();
        // These two settings exist only from API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getSettings().setAllowUniversalAccessFromFileURLs(false);
            getSettings().setAllowFileAccessFromFileURLs(false);
        }

        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                SdkLogger.logDebug("onConsoleMessage: " + consoleMessage.message());

                // Returning true marks the console message as handled once it has been logged.
                return true;
            }
        });

        setWebViewClient(new TrackingWebViewClient());
    }

    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public void loadUrl(String url) {

        if (httpsEnabled) {
            // The base address passes through NetworkModuleKt.serviceAddress, and the relative
            // path is appended to whatever that returns.
            url = NetworkModuleKt.serviceAddress("https://track.adform.net") + url;
        } else {
            url = NetworkModuleKt.serviceAddress("http://track.adform.net") + url;
        }

        // Cookies are refused while this request loads; onPageFinished turns acceptance back on.
        CookieManager.getInstance().setAcceptCookie(false);

        SdkLogger.logDebug("Loading tracking URL...");
        super.loadUrl(url);
    }

    public void setEnabledHttps(boolean httpsEnabled) {
        this.httpsEnabled = httpsEnabled;
    }

    public interface WebViewListener {
        void onPageLoaded(WebView view, String url);

        void onError(String error);
    }

    public void setListener(WebViewListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards page and error events to the listener. Each callback checks the listener for null,
     * so events that arrive before setListener are dropped.
     */
    public class TrackingWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            CookieManager.getInstance().setAcceptCookie(true);

            if (listener != null) {
                listener.onPageLoaded(view, url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Both intercept overrides defer to the default behaviour, so requests load normally.
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (listener != null) {
                // The status code is included only on API 21 and above.
                if (Build.VERSION.SDK_INT >= 21)
                    listener.onError("http error received: " + errorResponse.getStatusCode());
                else
                    listener.onError("http error received");
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            if (listener != null) {
                // WebResourceError details are read only on API 23 and above; older versions get a
                // generic message.
                if (Build.VERSION.SDK_INT >= 23)
                    listener.onError(error.getDescription() + ", error code: " + error.getErrorCode());
                else
                    listener.onError("error from webview");
            }
        }
    }
}
