/*
 * Builds its page view in code, loads the requested address once and decides for each navigation
 * whether it stays in the page. onCreate creates the views and client, reads the extras and loads
 * or restores the page. handleLink sorts links by scheme, and openAppLink picks where an app link
 * goes. The lifecycle methods save, restore and release the page, guarded against a page view that
 * was never created.
 */
package at.fensadex.app.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import at.fensadex.app.R
import at.fensadex.app.util.DeepLinkRouter

/**
 * Shows a web page inside the app. Callers pass the address under [EXTRA_URL] and the toolbar
 * title under [EXTRA_TITLE]. Unless [EXTRA_SKIP_DEFAULT_PARAMS] is "true", the app's id
 * parameter (apId=lottoAppAndroid, as the platform service calls send it) is added to the address. Web links stay in the page; app links (gluecksbote://) go
 * back to a caller that waits for a result, under [RESULT_DEEP_LINK], and are routed here
 * otherwise; any other scheme (mailto:, tel:, ...) opens outside the app.
 */
class WebActivity : LockableActivity() {

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        // The layout is an empty vertical container: the progress bar goes on top, the page
        // fills the rest.
        val container = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The horizontal bar is indeterminate, so it shows only that a page is loading, not how
        // far.
        progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
        progressBar.isIndeterminate = true
        container.addView(progressBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        webView = WebView(this)
        // Height 0 with weight 1 lets the page take all the height the bar leaves in the vertical
        // container.
        container.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning false lets the page load the link itself; true means handleLink has dealt
            // with it.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleLink(request.url)

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                progressBar.visibility = View.GONE
            }
        }

        // Without an address there is nothing to show.
        val url = intent.getStringExtra(EXTRA_URL)
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        // toBoolean is true only for the text true in any letter case. A missing extra or a value
        // such as yes therefore keeps the parameter.
        val skipDefaultParams = intent.getStringExtra(EXTRA_SKIP_DEFAULT_PARAMS).toBoolean()
        // After a configuration change the page comes back with its history.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            // A missing or failed restore falls back to a fresh load, which adds the parameter
            // again unless skipped.
            webView.loadUrl(if (skipDefaultParams) url else addDefaultParams(url))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The page's history and state go into the bundle, and restoreState in onCreate reads them
        // back.
        if (::webView.isInitialized) {
            webView.saveState(outState)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Without a title the action bar keeps the app name.
        intent.getStringExtra(EXTRA_TITLE)?.let { supportActionBar?.title = it }
    }

    /**
     * Back steps through the page history first and leaves the screen at its start.
     */
    override fun onBackPressed() {
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::webView.isInitialized) {
            webView.destroy()
        }
        super.onDestroy()
    }

    /**
     * Returns true when the link was handled outside the page.
     */
    private fun handleLink(uri: Uri): Boolean {
        // Letter case is ignored, so HTTPS links also stay in the page. A link without a scheme
        // gives null here and falls through to the other cases.
        val scheme = uri.scheme?.lowercase()
        return when {
            scheme == "http" || scheme == "https" -> false
            // Tested after the web schemes, so only non-web links can be app links.
            DeepLinkRouter.isGlueckDeepLink(uri) -> {
                openAppLink(uri)
                true
            }
            else -> {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                true
            }
        }
    }

    private fun openAppLink(uri: Uri) {
        // callingActivity is set only when this screen was started for a result.
        if (callingActivity != null) {
            // The caller routes the link itself (MainActivity does for request code 119).
            setResult(RESULT_DEEP_LINK, Intent().setData(uri))
            finish()
        } else if (uri.host == "screen") {
            DeepLinkRouter.handleDeepLink(this, uri)
        } else {
            val main = Intent(this, MainActivity::class.java)
            // CLEAR_TOP closes the screens above an existing MainActivity in the task, this one
            // included.
            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            main.data = uri
            startActivity(main)
        }
    }

    /**
     * Adds the app's id parameter unless the address already carries it.
     */
    private fun addDefaultParams(url: String): String {
        val uri = Uri.parse(url)
        // Opaque addresses such as mailto:x return first, because they have no query and
        // getQueryParameter throws UnsupportedOperationException on them.
        if (uri.isOpaque || uri.getQueryParameter(APP_ID_PARAM) != null) {
            return url
        }
        return uri.buildUpon().appendQueryParameter(APP_ID_PARAM, APP_ID).build().toString()
    }

    companion object {
        const val EXTRA_URL = "win2day.webgameactivity.extra_url"
        const val EXTRA_TITLE = "win2day.webgameactivity.title"
        const val EXTRA_SKIP_DEFAULT_PARAMS = "win2day.webgameactivity.skipdefaultparams"

        private const val APP_ID_PARAM = "apId"
        private const val APP_ID = "lottoAppAndroid"

        /** Result code under which an app link found in the page goes back to the caller. */
        const val RESULT_DEEP_LINK = 123
    }
}
