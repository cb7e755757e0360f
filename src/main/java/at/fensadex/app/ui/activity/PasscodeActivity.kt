/*
 * Locks the app behind a passcode, with optional fingerprint unlock. Typed passcodes go to
 * PasscodeViewModel. The fingerprint helper is created in refresh and used in showLoading, which
 * starts the scanner. Progress callbacks report fingerprint failure or unlock success back to the
 * view model. Leaving the screen stops the scanner and records the time in AppLockTimer.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.callback.ProgressCallback
import at.fensadex.app.drawable.CircleDrawable
import at.fensadex.app.binding.ActivityPasscodeBinding
import at.fensadex.app.listeners.ScreenLoadListener
import at.fensadex.app.util.AppLockTimer
import at.fensadex.app.fingerprint.FingerprintAuthHelper
import at.fensadex.app.viewmodel.PasscodeViewModel
import timber.log.Timber

class PasscodeActivity : AppBaseActivity(), ScreenLoadListener, ProgressCallback {
    private lateinit var binding: ActivityPasscodeBinding
    /**
     * Stays null until refresh builds it, and stays null if that construction throws; every use
     * goes through ?. and then does nothing.
     */
    private var fingerprintHelper: FingerprintAuthHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_passcode)
        binding.separatorView.setBackgroundDrawable(CircleDrawable(ContextCompat.getColor(this, R.color.primary)))
        binding.fingerprintView.setOnFingerprintScannerCloseListener {
            onFingerprintScannerClosed()
        }
        binding.viewModel = PasscodeViewModel(this)
        setPresenter(binding.viewModel)
        setupPasscodeInput()
    }

    private fun setupPasscodeInput() {
        // Each complete entry from the passcode view is checked by the view model; nothing happens
        // while the view model is null.
        binding.passcodeView.callback = { passcode ->
            binding.viewModel?.checkPasscode(passcode)
        }
    }

    companion object {
        private fun PasscodeActivity.onFingerprintScannerClosed() {
            stopFingerprintScanner()
        }
    }

    override fun showLoading() {
        // A null helper counts as not usable, so the fingerprint view is only shown when the
        // helper exists and validUsage returns true.
        if (fingerprintHelper?.validUsage() != true) {
            return
        }
        binding.fingerprintView.visibility = View.VISIBLE
        binding.fingerprintView.updateState()
        fingerprintHelper?.startListening(this)
    }

    override fun hideLoading() {
        // Clears the digits so a new attempt starts empty.
        binding.passcodeView.clearPasscode()
    }

    override fun onResume() {
        super.onResume()
        // Started on every resume because onPause stops the scanner.
        binding.viewModel?.startFingerprintAuth()
    }

    override fun onPause() {
        super.onPause()
        stopFingerprintScanner()
        // The stop time is recorded in onPause, onStop and finish, so each way of leaving the
        // screen records it.
        AppLockTimer.recordStop(this)
    }

    override fun onStop() {
        super.onStop()
        AppLockTimer.recordStop(this)
    }

    override fun finish() {
        super.finish()
        AppLockTimer.recordStop(this)
    }

    override fun refresh() {
        try {
            // A RuntimeException here hides the fingerprint view and leaves the helper null,
            // leaving passcode entry as the way to unlock.
            fingerprintHelper = FingerprintAuthHelper(this)
        } catch (e: RuntimeException) {
            binding.fingerprintView.visibility = View.GONE
            Timber.d("Failed initialising Google FingerPrint Helper")
        }
    }

    /**
     * This callback reports a failed fingerprint attempt to the view model.
     */
    override fun onProgressStart() {
        binding.viewModel?.onFingerprintFailed()
    }

    override fun onProgressStop() {
        // This callback reports a successful unlock to the view model.
        binding.viewModel?.onUnlockSuccess()
    }

    /**
     * super is not called, so back only hides the fingerprint view and stops scanning; it never
     * closes the lock screen.
     */
    override fun onBackPressed() {
        binding.fingerprintView.visibility = View.GONE
        stopFingerprintScanner()
    }

    private fun stopFingerprintScanner() {
        fingerprintHelper?.stopListening()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }
}
