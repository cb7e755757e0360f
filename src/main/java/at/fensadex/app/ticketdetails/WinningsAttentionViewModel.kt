/*
 * Attention row for winnings; a tap opens a web-view deep link with a localised title and a fixed
 * page URL, using the resolver the base class injects.
 */
package at.fensadex.app.ticketdetails

import at.fensadex.app.R
import at.fensadex.app.util.DeepLinkRouter

class WinningsAttentionViewModel : AttentionItemViewModel(R.string.ticket_details_attention_winnings, R.drawable.win_query_small) {

    override fun onSelected() {
        // Does nothing when no actor is attached.
        actor?.openDeepLink(
                DeepLinkRouter.ScreenLinks.webViewLink,
                mapOf(
                        "win2day.webgameactivity.title" to resourceModel.getString(R.string.ticket_details_winning_webview_title),
                        "win2day.webgameactivity.extra_url" to "https://www.games.example/spiele/services/hochgewinn"
                )
        )
    }
}
