/*
 * Shows the Klassenlotterie detail as a web page loaded into a WebView that is appended to the
 * root.
 */
package at.fensadex.app.gamedetail;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import at.fensadex.app.entity.app.GbGame;

public class KlassenlotterieRenderer extends DefaultGameRenderer {

    @Override
    public void render(ViewGroup rootView, GbGame game) {
        super.render(rootView, game);
        // The cast requires rootView to belong to an Activity; any other context throws
        // ClassCastException.
        Activity context = (Activity) rootView.getContext();
        WebView webView = new WebView(context);
        webView.loadUrl("https://app.gameservice.example/html/v1/klassenlotterie");
        webView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // rootView is not cleared first, so the WebView goes after any children the root already
        // has.
        rootView.addView(webView);
    }

}
