/*
 * Adds handling of the info menu item to lockable screens. Selecting it records a loyalty info
 * screen view and opens the info page in WebActivity. Any other item is passed to the superclass
 * handler.
 */
package at.fensadex.app.ui.activity

import android.content.Intent
import android.view.MenuItem
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.LoyaltyInfoScreen
import at.fensadex.app.model2.EventListener

abstract class ToolbarActivity : LockableActivity() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false

        when {
            item.itemId == R.id.menu_info -> {
                val trackingModel: EventListener = this.trackingModel
                val screen = LoyaltyInfoScreen()

                trackingModel.trackScreen(screen)

                val infoPage = Intent(this, WebActivity::class.java)
                // The page address is a fixed base with the configured app version appended; the
                // title is the localized loyalty info label. WebActivity must read these same
                // extra keys.
                infoPage.putExtra("win2day.webgameactivity.extra_url", "https://app.provider.example" + configModel.appVersion)
                infoPage.putExtra("win2day.webgameactivity.title", getString(R.string.loyalty_info_label_navbar_title))
                startActivity(infoPage)
                handled = true
            }
        }

        // Every item other than menu_info, including home, falls through to the superclass.
        if (!handled) {
            handled = super.onOptionsItemSelected(item)
        }

        return handled
    }
}
