/*
 * Shows a player-protection page through JsonPageActivity with its own layout. It records a screen
 * view when created, and a banner tap opens WebActivity with a fixed web page and this activity's
 * title.
 */
package at.fensadex.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.PlayerProtectionScreen

class PlayerProtectionActivity : JsonPageActivity() {

    override val layoutId: Int
        get() = R.layout.activity_player_protection

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackingModel.trackScreen(PlayerProtectionScreen())

        // The layout must contain R.id.banner; the !! throws if it does not.
        val banner = findViewById<View>(R.id.banner)!!
        banner.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("win2day.webgameactivity.extra_url", "https://www.player-care.example/")
            intent.putExtra("win2day.webgameactivity.title", title)
            startActivity(intent)
        }
    }
}
