/*
 * Shows details for the game named by the at.fensadex.app.GAME extra, and finishes at once if the
 * extra is absent or empty. It tracks the screen twice: through trackingModel with the normalized
 * name, and through the application with the raw name. It then inflates the layout, sets the
 * toolbar title and passes the name to the GameDetailFragment found in that layout.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.Toolbar
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.GameDetailScreen
import at.fensadex.app.ui.fragment.GameDetailFragment
import at.fensadex.app.util.normalizeGameName

/**
 * Activity displaying details of a game.
 */
class GameDetailActivity : LockableActivity() {

    /**
     * Does nothing if the layout has no toolbar. Otherwise the title is fixed text for Lotto, a
     * string resource for LuckyDay and the raw game name for any other game.
     */
    private fun setupToolbar(gameName: String) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)

            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

            if (gameName == "Lotto") {
                supportActionBar!!.setTitle("Lotto 6 aus 45")
            } else if (gameName == "LuckyDay") {
                supportActionBar!!.setTitle(getString(R.string.lucky_day))
            } else {
                supportActionBar?.setTitle(gameName)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Finishing and returning skips all setup, so nothing is tracked or inflated for a missing
        // extra.
        if (intent == null || !intent.hasExtra("at.fensadex.app.GAME")) {
            finish()
            return
        }

        // A null value becomes empty, so the isEmpty check also covers an extra that is present
        // but null.
        val gameName = intent.getStringExtra("at.fensadex.app.GAME") ?: ""
        if (TextUtils.isEmpty(gameName)) {
            finish()
            return
        }

        trackingModel.trackScreen(GameDetailScreen(normalizeGameName(gameName)))

        val app = applicationContext as FensadexApp
        app.trackScreen(gameName)

        setContentView(R.layout.activity_game_detail)
        setupToolbar(gameName)

        val fragmentManager = this.supportFragmentManager

        // Must come after setContentView, which creates this fragment. The cast throws if no
        // fragment has that id or if it has another type.
        val detailFragment = fragmentManager.findFragmentById(R.id.detail_fragment)
        (detailFragment as GameDetailFragment).setGameName(gameName)
    }
}
