/*
 * Runs the four-digit passcode screen: it checks the old code and sets a new one, sets a first
 * code, or confirms the existing one, depending on the mode and lock flag passed in the intent.
 * Each typed digit goes through PasscodeTextWatcher, and at four digits onPasscodeEntered steps a
 * small state machine built from confirmingNew, newPasscode and lockEnabled. It then hands the
 * result to presenter4 via changePasscode or submitPasscode. The presenter answers through the
 * RetryView callbacks, which set the activity result and close the screen. The presenter is
 * attached only between onResume and onPause.
 */
package at.fensadex.app.ui.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.binding.PasswordFieldBinding
import at.fensadex.app.callback2.RetryView
import at.fensadex.app.presenter.PasscodePresenter
import at.fensadex.app.fingerprint.FingerprintAuthHelper
import javax.inject.Inject
import timber.log.Timber

class PasscodeChangeActivity : LockableActivity(), RetryView {
    @Inject
    lateinit var presenter4: PasscodePresenter

    /**
     * Set only in ChangePasscode mode, once the old code has matched presenter4.lockCode; after
     * that, entries are treated as the new code.
     */
    private var confirmingNew = false
    /**
     * Holds the first entry of a new code until a second entry matches it; it stays null or empty
     * until then.
     */
    private var newPasscode: String? = null
    /**
     * Read once from the intent in onCreate; it decides whether a non-change flow sets a new code
     * or checks the existing one.
     */
    private var lockEnabled = false

    private lateinit var binding: PasswordFieldBinding

    private var touchIdHelper: FingerprintAuthHelper? = null

    /**
     * If the helper cannot be built, the exception is logged and touchIdHelper stays null, so
     * isTouchIdAvailable reports false.
     */
    private fun initTouchId() {
        try {
            touchIdHelper = FingerprintAuthHelper(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun isTouchIdAvailable(): Boolean = touchIdHelper?.canUseFingerprint() ?: false

    private inner class PasscodeTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            // nothing to do
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            // nothing to do
        }

        override fun afterTextChanged(editable: Editable) {
            // Fires only at exactly four characters. Clearing the field with setText("") calls
            // this again at length 0, which is ignored, so the clears inside onPasscodeEntered do
            // not re-enter it.
            if (editable.length == 4) {
                onPasscodeEntered(editable.toString())
            }
        }
    }

    /**
     * Example in ChangePasscode mode with old code 1111: typing 1111 sets confirmingNew, typing
     * 2222 stores newPasscode, and typing 2222 again calls changePasscode(1111, 2222). If the
     * second entry is 3333, a mismatch is shown and only the confirmation must be retyped.
     */
    private fun onPasscodeEntered(code: String) {
        if (presenter4.mode.equals("ChangePasscode")) {
            if (!confirmingNew) {
                if (code == presenter4.lockCode) {
                    confirmingNew = true
                    binding.errorText.setText(R.string.lock_enter_new)
                    binding.passwordInput.setText("")
                } else {
                    showPasscodeMismatch()
                }
            } else {
                // A mismatch keeps the stored newPasscode, so the user repeats only the
                // confirmation, never the old code.
                if (newPasscode == null) {
                    newPasscode = code
                    binding.errorText.setText(R.string.lock_verify_new)
                    binding.passwordInput.setText("")
                } else if (newPasscode != code) {
                    showPasscodeMismatch()
                    binding.passwordInput.setText("")
                } else {
                    presenter4.changePasscode(presenter4.lockCode, code)
                }
            }
        } else {
            if (!lockEnabled) {
                // TextUtils.isEmpty treats both null and "" as no first entry yet.
                if (TextUtils.isEmpty(newPasscode)) {
                    newPasscode = code
                    binding.errorText.setText(R.string.lock_verify_new)
                    binding.passwordInput.setText("")
                } else if (newPasscode == code) {
                    presenter4.submitPasscode(code)
                } else {
                    showPasscodeMismatch()
                }
            } else {
                // With the lock already enabled, a single entry is checked against the stored code
                // and no new code is set.
                if (code == presenter4.lockCode) {
                    presenter4.submitPasscode(code)
                } else {
                    showPasscodeMismatch()
                }
            }
        }
    }

    private fun showPasscodeMismatch() {
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake)
        binding.passwordInput.startAnimation(shake)
        binding.passwordInput.setText("")
    }

    override fun showRetry() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun hideRetry() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The OK result is set before the dialog, and finish runs on dismiss. Either button therefore
     * closes the screen with RESULT_OK, and only "yes" also enables the fingerprint.
     */
    override fun showEmpty() {
        setResult(Activity.RESULT_OK)
        if (isTouchIdAvailable()) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.lock_enable_touch_id)
            builder.setPositiveButton(R.string.general_yes) { dialog, which -> presenter4.enableFingerprint() }
            builder.setNegativeButton(R.string.general_no, null)
            val dialog = builder.create()
            dialog.setOnDismissListener { finish() }
            dialog.show()
        } else {
            finish()
        }
    }

    /**
     * Leaving through finishScreen or Back reports RESULT_CANCELED, so the caller can tell an
     * abandoned flow from a completed one.
     */
    override fun finishScreen() {
        setResult(Activity.RESULT_CANCELED)
        super.finishScreen()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    /** The loading state of [RetryView] goes to the progress view. */
    override fun setLoading(isLoading: Boolean) = setRefreshing(isLoading)

    /**
     * The dialog finishes the activity only through its OK button.
     */
    override fun onError2(error: Throwable) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.general_error_label_general_title)
        builder.setMessage(error.message)
        builder.setPositiveButton(R.string.general_ok) { dialog, which -> finish() }
        builder.create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("PasscodeChangeActivity: onCreate")
        FensadexApp.component.inject(this)
        initTouchId()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_passcode_change)

        // Without extras no text watcher is attached and presenter4.mode is not set, so entries
        // never reach onPasscodeEntered.
        if (intent.extras != null) {
            val mode = intent.extras!!.getString("fragment.lock.mode", "")
            // The flag arrives as a string; Boolean.valueOf yields true only for "true" in any
            // letter case.
            lockEnabled = java.lang.Boolean.valueOf(intent.extras!!.getString("fragment.lock.enabled", "false"))
            binding.passwordInput.addTextChangedListener(PasscodeTextWatcher())
            if ((mode == "ChangePasscode")) {
                binding.errorText.setText(R.string.lock_enter_old)
            } else if (!lockEnabled) {
                binding.errorText.setText(R.string.lock_enter_new)
            } else {
                binding.errorText.setText(R.string.lock_enter_old)
            }

            // onPasscodeEntered reads the mode back from presenter4, not from this local, so this
            // assignment is what selects the flow.
            presenter4.mode = mode
        }
    }

    public override fun onResume() {
        super.onResume()
        // Attaching here and detaching in onPause means presenter callbacks reach this view only
        // while it is in the foreground.
        presenter4.attachView(this)
    }

    public override fun onPause() {
        super.onPause()
        presenter4.detachView(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Focuses the input and asks for the soft keyboard at once, so the user can start typing
        // without tapping the field.
        binding.passwordInput.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.passwordInput, InputMethodManager.SHOW_IMPLICIT)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
