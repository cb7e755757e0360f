package at.fensadex.app.ui.activity

import android.os.Bundle
import android.widget.TextView
import at.fensadex.app.R
import at.fensadex.app.R.id as ViewIds
import at.fensadex.app.entity.FirebaseAppConfig
import org.joda.time.format.ISODateTimeFormat

class MaintenanceActivity : AppBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance)
        // Either extra may be missing; the text view then gets null, which shows empty text.
        val maintenanceMessage = intent?.extras?.getString("maintenanceMessage")
        val maintenanceTitle = intent?.extras?.getString("maintenanceTitle")
        (findViewById<TextView>(ViewIds.maintenanceTitle))!!.setText(maintenanceTitle)
        (findViewById<TextView>(ViewIds.maintenanceMessage))!!.setText(maintenanceMessage)
    }

    /**
     * Back is swallowed. The screen closes only through finish in handleAppConfig.
     */
    override fun onBackPressed() {
        // no back press here
    }

    override fun handleAppConfig(config: FirebaseAppConfig?) {
        try {
            // Closes when the config has a maintenance entry and the check on its endDate passes.
            // With no maintenance entry in a received config, the screen closes as well.
            if (config != null && (config?.maintenance == null || ISODateTimeFormat.dateTimeParser().parseDateTime(config?.maintenance?.endDate).isBeforeNow())) {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }
}
