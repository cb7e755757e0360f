/*
 * Reminder screen about the recovery code. It tracks the screen and binds an EmptyViewModel as
 * presenter. On confirm it opens PurseActivationPagerActivity with the mode extra set to
 * confirmRecoveryCode, then finishes, so pressing back does not return to the reminder.
 */
package at.fensadex.app.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen
import at.fensadex.app.binding.ButtonBinding2
import at.fensadex.app.viewmodel.EmptyViewModel

class PurseRestoreCodeReminderActivity : LockableActivity() {

	lateinit var binding: ButtonBinding2

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_purse_restore_code_reminder)
		trackingModel.trackScreen(Screen.ConfirmExistingRecoveryCodeScreen())
		binding.viewModel = EmptyViewModel()
		setPresenter(binding.viewModel)
		binding.confirmButton.setOnClickListener {
			val intent = Intent(this@PurseRestoreCodeReminderActivity, PurseActivationPagerActivity::class.java)
			intent.putExtra("mode", "confirmRecoveryCode")
			startActivity(intent)
			finish()
		}
	}

	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.title = getString(R.string.purse_restore_code_reminder_navbar_title)
	}
}
