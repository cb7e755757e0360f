/*
 * Explains the passcode requirement and, once the user confirms, runs a callback supplied through
 * create or setOnConfirm. The confirm dialog is built once and reused, and tapping its label is
 * the confirm action. If the settings view model reports the lock as enabled, the callback runs at
 * once. Otherwise the passcode setup screen is started for a result, and the callback runs only
 * when that screen returns RESULT_OK for request code 667. A separate FAQ tap opens a JSON page
 * activity.
 */
package at.fensadex.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen
import at.fensadex.app.binding.DetailContentBinding
import at.fensadex.app.binding.LabelBinding
import at.fensadex.app.ui.activity.JsonPageActivity
import at.fensadex.app.ui.activity.PasscodeChangeActivity
import at.fensadex.app.viewmodel.SettingsViewModel

class PasscodeExplanationFragment : BaseTrackedFragment() {
    lateinit var binding: DetailContentBinding

    private var dialog: AlertDialog? = null

    /**
     * Defaults to a no-op, so an instance created without create or setOnConfirm confirms without
     * any effect.
     */
    private var onConfirm: () -> Unit = {}

    private fun onFaqClick(view: View) {
        val intent = Intent(context, JsonPageActivity::class.java)
        intent.putExtra("jsonPagePath", "gluecksboerse-faq")
        startActivity(intent)
    }

    private fun onPasscodeClick(view: View) {
        showPasscodeDialog()
    }

    private fun showPasscodeDialog() {
        // Built lazily on the first tap and then kept, so later taps reshow the same dialog.
        if (dialog == null) {
            val builder = AlertDialog.Builder(requireContext())
            val binding = DataBindingUtil.bind<LabelBinding>(LayoutInflater.from(builder.context).inflate(R.layout.dialog_passcode_explanation_confirm, null))!!
            binding.label.setOnClickListener { view: View -> onPasscodeDialogConfirm(builder, view) }

            builder.setView(binding.root)

            dialog = builder.create()
        }

        dialog?.show()
    }

    private fun onPasscodeDialogConfirm(dialogBuilder: AlertDialog.Builder, view: View) {
        // Relies on onCreateView having set the view model, because the !! throws if it is null.
        if (binding.viewModel!!.isLockEnabled) {
            onConfirm()
        } else {
            trackingModel.trackScreen(Screen.PurseActivationPincodeScreen())

            val intent = Intent(dialogBuilder.context, PasscodeChangeActivity::class.java)
            intent.putExtra("fragment.lock.mode", "SetUpPasscode")
            // request code for setting up a passcode
            startActivityForResult(intent, 667)
        }

        // Dismissed on both paths, so the dialog is already closed while the setup screen runs.
        dialog?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, or a setup that is not RESULT_OK, goes to super, and the
        // callback is not run.
        if (requestCode == 667 && resultCode == Activity.RESULT_OK) {
            onConfirm()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_passcode_explanation, container, false)
        binding.viewModel = SettingsViewModel()

        presenter = binding.viewModel

        binding.amountText.setOnClickListener { view -> onFaqClick(view) }
        binding.submitButton.setOnClickListener { view -> onPasscodeClick(view) }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setOnConfirm(callback: () -> Unit) {
        onConfirm = callback
    }

    companion object {
        fun create(callback: () -> Unit): PasscodeExplanationFragment {
            val fragment = PasscodeExplanationFragment()
            fragment.setOnConfirm(callback)
            return fragment
        }
    }
}
