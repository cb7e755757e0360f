/*
 * Shows a single-button error screen whose button restarts the app from the splash screen.
 */
package at.fensadex.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import at.fensadex.app.R

/**
 * The start error screen: shown when the app could not start (the start screen opens it and
 * closes). It needs nothing from the object graph. OK starts the app again from the splash screen
 * with a fresh task.
 */
class ErrorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error)
        findViewById<Button>(R.id.errorButton)!!.setOnClickListener { restart() }
    }

    private fun restart() {
        val intent = Intent(this, SplashActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the task first, so the splash screen starts as its only
        // activity and back cannot return here. finish then closes this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
