/*
 * Hosts the loyalty registration form and binds it to a new LoyaltyRegistrationViewModel, which
 * receives the host's RegistrationView. Tapping the description text opens a date picker limited
 * to birth dates at least 18 years back, and the picked date is passed to the view model. Tapping
 * the subtitle opens a change-email dialog, whose submit button sends the typed address to the
 * view model's changeEmail. The dialog stays open until the view model calls the completion
 * lambda, which dismisses it and clears the stored reference.
 */
package at.fensadex.app.ui.fragment

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.binding.DetailFormBinding
import at.fensadex.app.binding.FormBindingBase
import at.fensadex.app.ui.activity.RegistrationView
import at.fensadex.app.viewmodel.LoyaltyRegistrationViewModel
import java.util.Calendar
import org.joda.time.DateTime

class LoyaltyRegistrationFragment : BaseTrackedFragment() {
    /**
     * Read only in onCreateView, so it must be assigned before the view is created for the view
     * model to receive it.
     */
    var activity: RegistrationView? = null

    /**
     * Holds the shown change-email dialog so the completion lambda can dismiss it. It is null
     * while no dialog is tracked.
     */
    private var changeEmailDialog: AlertDialog? = null

    lateinit var binding: DetailFormBinding

    private fun hideChangeEmailDialog() {
        changeEmailDialog?.let { dialog ->
            dialog.dismiss()
        }

        changeEmailDialog = null
    }

    private fun onBirthdayClick(view: View) {
        showBirthdayPicker()
    }

    private fun onChangeEmailClick(view: View) {
        showChangeEmailDialog()
    }

    private fun showBirthdayPicker() {
        val today = DateTime.now()

        val listener = DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
            onBirthdaySet(datePicker, year, month, day)
        }
        // Joda months run from 1 to 12 but DatePicker months from 0 to 11, hence the minus one.
        // The initial date handed over is today.
        val dialog = DatePickerDialog(requireContext(), listener, today.year, today.monthOfYear - 1, today.dayOfMonth)
        // the latest selectable birth date is 18 years ago
        dialog.datePicker.maxDate = DateTime.now().minusYears(18).millis

        dialog.show()
    }

    private fun onBirthdaySet(picker: DatePicker, year: Int, month: Int, day: Int) {
        // Starts from the current instant, so the result keeps the current time of day. The month
        // arrives zero-based, for example 0 for January, which matches Calendar.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.MONTH, month)
            set(Calendar.YEAR, year)
            set(Calendar.DAY_OF_MONTH, day)
        }

        val result = DateTime(calendar.timeInMillis)

        binding.viewModel?.setBirthDate(result)
    }

    private fun showChangeEmailDialog() {
        val builder = AlertDialog.Builder(context)
        // This local binding shadows the fragment's own, so the submit handler reads the email
        // from the dialog's input field.
        val binding = DataBindingUtil.inflate<FormBindingBase>(LayoutInflater.from(builder.context), R.layout.dialog_loyalty_change_email, null, false)
        binding.btnSubmit.setOnClickListener { view -> onChangeEmailConfirm(binding, view) }
        builder.setView(binding.root)

        changeEmailDialog = builder.create()
        changeEmailDialog?.show()
    }

    private fun onChangeEmailConfirm(dialogBinding: FormBindingBase, view: View) {
        binding.viewModel?.let { vm ->
            vm.changeEmail(email = dialogBinding.inputField.text.toString()) {
                hideChangeEmailDialog()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_user_registration, container, false)
        binding.viewModel = LoyaltyRegistrationViewModel()

        binding.viewModel?.registrationView = activity

        binding.descriptionText.setOnClickListener(::onBirthdayClick)
        binding.subtitleText.setOnClickListener(::onChangeEmailClick)

        // The view model is also handed to the base class as its presenter.
        presenter = binding.viewModel

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
