/*
 * Manual input screen for a purse pay-in whose PursePayInViewModel2 gets this activity as its
 * TextInputListener. When the view model reports a message through onSelected, the activity shows
 * it in an alert and closes itself once the user confirms. The view model set on the binding is
 * also registered as the presenter, so the base activity and the layout share one instance.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.binding.InputBaseBinding
import at.fensadex.app.listeners.TextInputListener
import at.fensadex.app.viewmodel.PursePayInViewModel2

class PurseEurobonManualInputActivity: LockableActivity(), TextInputListener {

    lateinit var binding: InputBaseBinding

    override fun onSelected(message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        with(builder) {
            setMessage(message)
            // Only the OK button finishes the activity, so the screen stays open until the message
            // is confirmed.
            setPositiveButton(R.string.general_ok) { dialog, id ->
                finish()
            }
            create().show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purse_eurobon_manually_input)
        binding.viewModel = PursePayInViewModel2(this)
        setPresenter(binding.viewModel)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.purse_eurobon_manual_input_nav_bar_title)
    }

}
