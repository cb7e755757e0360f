/*
 * Shows the loyalty email-verification screen, backed by a LoyaltyEmailViewModel that receives the
 * host's RegistrationView. On every resume the fragment asks the view model to refresh the loyalty
 * status. Tapping the first text opens a change-email dialog, whose submit button passes the typed
 * address to the view model. The view model's completion lambda then dismisses the dialog. The
 * screen is tracked each time its view is created.
 */
package at.fensadex.app.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen
import at.fensadex.app.binding.FormBindingBase
import at.fensadex.app.binding.TextButtonBinding
import at.fensadex.app.ui.activity.RegistrationView
import at.fensadex.app.viewmodel.LoyaltyEmailViewModel

class LoyaltyVerificationFragment : BaseTrackedFragment() {
    /**
     * Handed to the view model in onCreateView, so it must be set before then.
     */
    var activity: RegistrationView? = null

    lateinit var binding: TextButtonBinding

    /**
     * The shown change-email dialog, cleared to null once the completion lambda dismisses it.
     */
    private var dialog: AlertDialog? = null

    private fun hideChangeEmailDialog() {
        dialog?.let { dialog ->
            dialog.dismiss()
        }

        dialog = null
    }

    private fun onChangeEmailClick(view: View) {
        showChangeEmailDialog()
    }

    private fun showChangeEmailDialog() {
        val builder = AlertDialog.Builder(context)
        // A separate binding for the dialog layout, distinct from the fragment's own binding
        // field.
        val binding = DataBindingUtil.inflate<FormBindingBase>(LayoutInflater.from(builder.context),
                R.layout.dialog_loyalty_change_email, null, false)
        binding.btnSubmit.setOnClickListener { view -> onChangeEmailConfirm(binding, view) }
        builder.setView(binding.root)

        dialog = builder.create()
        dialog?.show()
    }

    private fun onChangeEmailConfirm(dialogBinding: FormBindingBase, view: View) {
        binding.viewModel?.let { vm ->
            vm.changeEmail(email = dialogBinding.inputField.text.toString()) {
                hideChangeEmailDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, including the first one after onCreateView, because the binding is
        // assigned before any resume.
        binding.viewModel?.refreshLoyaltyStatus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_user_verification, container, false)
        binding.viewModel = LoyaltyEmailViewModel()

        binding.viewModel?.setActivity(activity)

        presenter = binding.viewModel

        binding.firstText.setOnClickListener { onChangeEmailClick(it) }

        trackingModel.trackScreen(Screen.LoyaltyActivationConfirmationScreen())

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
