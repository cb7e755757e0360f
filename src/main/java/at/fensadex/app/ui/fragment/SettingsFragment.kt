/*
 * Builds the settings screen as rows that each open a separate activity on click, with a
 * PurseStatusViewModel bound to the layout and kept as presenter. Three rows open JsonPageActivity
 * and one opens PlayerProtectionActivity, naming the page to show through the jsonPageIdentifier
 * extra. Some rows also log an analytics screen, either before or after the start request.
 */
package at.fensadex.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen
import at.fensadex.app.binding.WeekRowsBinding
import at.fensadex.app.ui.activity.AbosOverviewActivity
import at.fensadex.app.ui.activity.JsonPageActivity
import at.fensadex.app.ui.activity.LimitActivity
import at.fensadex.app.ui.activity.NotificationSettingsAcitivity
import at.fensadex.app.ui.activity.PlayerProtectionActivity
import at.fensadex.app.ui.activity.SettingsDetailsActivity
import at.fensadex.app.viewmodel.PurseStatusViewModel

class SettingsFragment : BaseTrackedFragment() {

    private lateinit var binding: WeekRowsBinding

    private fun onLimitClicked(view: View) {
        startActivity(Intent(activity, LimitActivity::class.java))
        // Logged after the start is requested, as in onNotificationSettingsClicked; the JSON page
        // rows, the player protection row and the subscriptions row log nothing.
        trackingModel.trackScreen(Screen.SettingsLimitScreen())
    }

    private fun onPlayerProtectionClicked(view: View){
        val intent = Intent(activity, PlayerProtectionActivity::class.java)
        // Uses the same extra key as the JsonPageActivity rows below, with the value myBudget.
        intent.putExtra("jsonPageIdentifier", "myBudget")
        startActivity(intent)
    }

    private fun onNotificationSettingsClicked(view: View) {
        startActivity(Intent(activity, NotificationSettingsAcitivity::class.java))
        trackingModel.trackScreen(Screen.SettingsPushScreen())
    }

    private fun onSettingsDetailsClicked(view: View) {
        // Logs PincodeScreen, not a settings screen, and does so before starting
        // SettingsDetailsActivity.
        trackingModel.trackScreen(Screen.PincodeScreen())
        startActivity(Intent(activity, SettingsDetailsActivity::class.java))
    }

    private fun onPrivacyPolicyClicked(view: View) {
        val intent = Intent(activity, JsonPageActivity::class.java)
        intent.putExtra("jsonPageIdentifier", "privacyPolicy")
        startActivity(intent)
    }

    private fun onSupportClicked(view: View) {
        val intent = Intent(activity, JsonPageActivity::class.java)
        intent.putExtra("jsonPageIdentifier", "support")
        startActivity(intent)
    }

    private fun onImprintClicked(view: View) {
        val intent = Intent(activity, JsonPageActivity::class.java)
        intent.putExtra("jsonPageIdentifier", "imprint")
        startActivity(intent)
    }

    /**
     * Has an expression body; startActivity returns Unit, so the function reference below still
     * fits View.OnClickListener.
     */
    private fun onAbosOverviewClicked(view: View) = startActivity(Intent(activity, AbosOverviewActivity::class.java))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs on every view creation, so coming back to this fragment with a rebuilt view logs
        // SettingsScreen again.
        trackingModel.trackScreen(Screen.SettingsScreen())

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        // Function references to the private handlers convert to View.OnClickListener; the row
        // numbers do not follow the order of the handlers.
        binding.row7.setOnClickListener(::onPlayerProtectionClicked)
        binding.row9.setOnClickListener(::onLimitClicked)
        binding.row5.setOnClickListener(::onNotificationSettingsClicked)
        binding.row1.setOnClickListener(::onSettingsDetailsClicked)
        binding.row2.setOnClickListener(::onPrivacyPolicyClicked)
        binding.row8.setOnClickListener(::onSupportClicked)
        binding.row3.setOnClickListener(::onImprintClicked)

        presenter = PurseStatusViewModel()
        // The cast only gives setViewModel its declared type, since presenter holds the instance
        // created on the line above.
        binding.setViewModel(presenter as PurseStatusViewModel?)

        // row10 is only made visible here; this fragment attaches no click listener to it.
        binding.row10.visibility = View.VISIBLE
        binding.row4.setOnClickListener(this::onAbosOverviewClicked)

        return binding.root
    }
}
