/*
 * Drives the notification and newsletter settings screen as the view of an injected
 * NewsletterPresenter. User actions such as the push switches, the date field, email submission
 * and the link are forwarded to the presenter. The presenter calls back through the SettingsView
 * methods to set the switches and show newsletter state, loading and messages. It is injected and
 * attached in onCreateView and detached in onDestroyView, so its callbacks run against the binding
 * of the current view.
 */
package at.fensadex.app.ui.fragment

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.binding.FormBinding3
import at.fensadex.app.callback2.SettingsView
import at.fensadex.app.entity.SettingsData
import at.fensadex.app.presenter.NewsletterPresenter
import at.fensadex.app.ui.activity.JsonPageActivity
import at.fensadex.app.util.AppUtils
import com.peldelio.lotterysupportlibrary.platformservice.entities.NewsletterStatus
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject

class NotificationSettingsFragment : Fragment(), SettingsView, DatePickerDialog.OnDateSetListener {

    @Inject
    lateinit var presenter: NewsletterPresenter

    private lateinit var binding: FormBinding3

    private fun showPrivacyPolicyDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val convertView: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_newsletter_privacy_policy, null)
        (convertView.findViewById<View>(R.id.txt) as TextView).setText(R.string.push_settings_alert_label_newsletter_privacy_policy)
        builder.setView(convertView)
        builder.setPositiveButton(R.string.general_ok, null as DialogInterface.OnClickListener?)
        builder.create().show()
    }

    private fun showDatePicker() {
        val calendar: Calendar = GregorianCalendar()
        // The picker opens on today's date, and the max date set below keeps future dates out of
        // reach.
        val dialog: DatePickerDialog =
            DatePickerDialog(requireContext(), this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis())
        dialog.show()
    }

    private fun registerForNewsletter() {
        Timber.d("registerForNewsLetter")
        // Without a connection nothing is sent and a snackbar says so. Otherwise the raw text of
        // the email field goes to the presenter, whatever the current subscription state.
        if (AppUtils.isNetworkConnected(requireContext())) {
            presenter.onNewsletterEmailSubmitted(this.binding.secondInput.getText().toString())
        } else {
            Snackbar.make(
                requireView(),
                R.string.snackbar_error_no_connection,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    private fun openJsonPage() {
        val path: String = this.presenter.newsletterUrl ?: ""
        // A null or empty newsletter URL makes this link do nothing.
        if (path.isNotEmpty()) {
            val intent = Intent(context, JsonPageActivity::class.java)
            intent.putExtra("jsonPagePath", path)
            startActivity(intent)
        }
    }

    override fun setLoading(loading: Boolean) {
        // INVISIBLE rather than GONE keeps the progress bar's space, so the layout does not shift.
        binding.includedSection.progressBar.setVisibility(if (loading) View.VISIBLE else View.INVISIBLE)
    }

    override fun showNewsletterStatus(result: NewsletterStatus) {
        Timber.d("onNewsletterStatusChanged: subscribed %s, validated %s, email %s", result.subscribed, result.validated, result.email)
        binding.secondInput.setVisibility(View.VISIBLE)
        binding.secondInput.setEnabled(true)
        // There are three states. Subscribed and validated locks the email and offers signing off.
        // Subscribed but not validated locks the email, shows the pending-link hint and blanks the
        // button text. Not subscribed clears the field, leaves it editable and offers signing in.
        if (result.subscribed) {
            binding.secondInput.setText(result.email)
            if (result.validated) {
                binding.hintView.setText(getString(R.string.newsletter_registration_txt_subscribed))
                binding.confirmButton.setText(getString(R.string.newsletter_registration_button_sign_off))
                binding.secondInput.setEnabled(false)
                return
            }
            binding.hintView.setText(getString(R.string.newsletter_registration_txt_pending_registration_link))
            binding.confirmButton.setText("")
            binding.secondInput.setEnabled(false)
            return
        }
        binding.secondInput.setText("")
        binding.hintView.setText(getString(R.string.newsletter_registration_txt_confirm))
        binding.confirmButton.setText(getString(R.string.newsletter_registration_button_sign_in))
    }

    override fun showSettings(settingsData: SettingsData) {
        // The switch listeners are already set in onCreateView, so a setChecked that changes a
        // switch also calls onPushToggled and passes the change on to the presenter.
        binding.enabledSwitch.setChecked(settingsData.isGamesPushEnabled)
        binding.notifySwitch.setChecked(settingsData.isWinningsPushEnabled)
    }

    /**
     * Errors are only logged; nothing is shown to the user.
     */
    override fun onError2(error: Throwable) {
        Timber.e(String.format("onError: %s", error.message))
        error.printStackTrace()
    }

    override fun showSnackbar(msg: String) {
        // Clears the email field, then shows msg in a success dialog whose OK button only closes
        // it.
        binding.secondInput.setText("")
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(requireContext().getString(R.string.dialog_newsletter_success_title))
        builder.setMessage(msg)
        builder.setPositiveButton(
            android.R.string.ok
        ) { dialogInterface: DialogInterface?, i: Int -> }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    override fun showToast(errorMsg: String) {
        Snackbar.make(requireView(), errorMsg, Snackbar.LENGTH_LONG).show()
    }

    fun onPushToggled(compoundButton: CompoundButton) {
        presenter.onPushSwitchChanged(compoundButton, compoundButton.isChecked)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection happens here rather than in onCreate, so presenter is usable only from this
        // point on.
        FensadexApp.component.inject(this)
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_settings, container, false)
        presenter.attachView(this)
        this.binding.confirmButton.setOnClickListener { v: View? -> registerForNewsletter() }
        this.binding.firstInput.setOnClickListener { v: View? -> showDatePicker() }
        this.binding.titleView.setOnClickListener { v: View? -> showPrivacyPolicyDialog() }
        this.binding.cancelButton.setOnClickListener { v: View? -> openJsonPage() }
        this.binding.enabledSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onPushToggled(buttonView) }
        this.binding.notifySwitch.setOnCheckedChangeListener { buttonView, isChecked -> onPushToggled(buttonView) }
        return this.binding.root
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months start at 0, hence the +1. Picking 5 March 2000 gives month 2, so the
        // presenter gets 5, 3 and 2000, and the field shows 05.03.2000.
        presenter.day = dayOfMonth
        presenter.month = month + 1
        presenter.year = year
        this.binding.firstInput.setText(
            String.format("%02d", dayOfMonth) + "." + String.format(
                "%02d",
                month + 1
            ) + "." + year
        )
    }

    override fun onDestroyView() {
        // This pairs with attachView in onCreateView, which runs again each time the view is
        // recreated.
        presenter.detachView(this)
        super.onDestroyView()
    }
}
