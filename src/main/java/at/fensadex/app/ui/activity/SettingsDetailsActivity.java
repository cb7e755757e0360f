/*
 * Shows the app-lock, push and analytics settings and forwards switch changes and button clicks to
 * a SettingsPresenter2. The presenter is injected in onCreate, attached in onResume and detached
 * in onPause. onSettingsLoaded sets the switches from SettingsData with their listeners removed,
 * so only user actions reach onCheckedChanged. Turning the lock off while the presenter reports
 * fingerprint support is diverted into a dialog leading to PurseDeactivationActivity, and
 * onStarted and onStopped open PasscodeChangeActivity in set-up or change mode.
 */
package at.fensadex.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import at.fensadex.app.FensadexApp;
import at.fensadex.app.R;
import at.fensadex.app.binding.SwitchSettingsBinding;
import at.fensadex.app.callback2.StartStopView;
import at.fensadex.app.entity.SettingsData;
import at.fensadex.app.fingerprint.FingerprintAuthHelper;
import at.fensadex.app.presenter.SettingsPresenter2;
import at.fensadex.app.util.AppUtils;
import at.fensadex.app.util.SnackbarHelper;

import timber.log.Timber;

public class SettingsDetailsActivity extends LockableActivity implements StartStopView, View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    /**
     * Package-private so SettingsDetailsActivityInjector can assign it; it must be set before
     * onResume calls attachView.
     */
    SettingsPresenter2 lockController;




    private SwitchSettingsBinding binding;

    /**
     * Stays null when the FingerprintAuthHelper constructor throws, and isFingerprintAvailable
     * then reports false.
     */
    private FingerprintAuthHelper biometricHelper;

    private void initBiometricHelper() {
        try {
            this.biometricHelper =  new FingerprintAuthHelper(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.settings_app_lock_title));
    }



    /**
     * Asks the local helper, while the lock-off checks ask lockController instead.
     */
    private boolean isFingerprintAvailable() {
        if (this.biometricHelper == null) {
            return false;
        }

        return this.biometricHelper.canUseFingerprint();
    }

    /**
     * On the finger lift, if the loaded data says the lock is on and lockController reports
     * fingerprint support, it shows the deactivation dialog and returns true, which consumes the
     * event so the switch does not toggle. Returning false lets the switch handle the touch. data
     * is the snapshot captured in onSettingsLoaded, not the live state.
     */
    private boolean onLockSwitchTouch(SettingsData data, View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (data.isLockEnabled()) {
                if (lockController.isFingerprintAvailable()) {
                    showDeactivatePurseDialog();
                    return true;
                }
            }
        }
        return false;
    }

    private void onDeactivatePurseConfirmed(DialogInterface dialog, int which) {
        final Intent intent = new Intent(this, PurseDeactivationActivity.class);
        startActivity(intent);
    }

    /**
     * Only a positive button is offered, and it leads to onDeactivatePurseConfirmed.
     */
    private void showDeactivatePurseDialog() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.passcode_alert_label_deactivate_purse_title);
        builder.setMessage(getString(R.string.passcode_alert_label_deactivate_purse_desc));
        builder.setPositiveButton(R.string.passcode_alert_button_deactivate_purse, (dialog, which) -> onDeactivatePurseConfirmed(dialog, which));
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onStarted() {
        final Intent intent = new Intent(this, PasscodeChangeActivity.class);
        intent.putExtra("fragment.lock.mode", "SetUpPasscode");
        // Sent as a String, for example "true" or "false", not as a boolean extra.
        intent.putExtra("fragment.lock.enabled", String.valueOf(lockController.isLockEnabled()));
        startActivity(intent);
    }

    @Override
    public void onStopped() {
        final Intent intent = new Intent(this, PasscodeChangeActivity.class);
        // Change mode carries no lock-enabled extra.
        intent.putExtra("fragment.lock.mode", "ChangePasscode");
        startActivity(intent);
    }



    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        switch (id) {
            // These three ids share one path: the presenter receives the view id and works out the
            // toggle itself; isChecked is not passed on.
            case R.id.switchPushWinnings:
            case R.id.switchPushGames:
            case R.id.analytics_switch:
                Timber.d("Checkbox clicked");
                lockController.onSettingToggled(id);
                break;
            case R.id.switchAppLockFingerprint:
                lockController.setFingerprintEnabled(isChecked);
                break;
            case R.id.switchAppLock:
                // Unchecking while fingerprint is available shows the dialog and skips the setup
                // step, although the switch has already changed.
                if (!isChecked && lockController.isFingerprintAvailable()) {
                    showDeactivatePurseDialog();
                    break;
                }

                lockController.showFingerprintSetup();
                // Button visibility follows firstSwitch's current state, not the isChecked value
                // of the view that fired.
                if(binding.firstSwitch.isChecked()) {
                binding.button.setVisibility(View.VISIBLE);}
                else {
                    binding.button.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only btnAppLockChange is handled; clicks on other ids are ignored.
        switch (v.getId()) {
            case R.id.btnAppLockChange:
                lockController.requestPasscode();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view work, so lockController is in place when onResume
        // attaches it.
        FensadexApp.getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_details);
        binding.button.setOnClickListener(this);
        setupToolbar();
        initBiometricHelper();
        ( (FensadexApp) getApplicationContext()).trackScreen("Einstellungen");
        // Connectivity is checked once at creation; later changes show no message.
        SnackbarHelper snacth= new SnackbarHelper(findViewById(R.id.root));
        if (!AppUtils.isNetworkConnected(this)) {
            SnackbarHelper.showMessage(getResources().getString(R.string.snackbar_error_no_connection), snacth);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each attach in onResume is paired with this detach, so the presenter holds the view only
        // while it is in the foreground.
        lockController.detachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lockController.attachView(this);
    }

    @Override
    public void onSettingsLoaded(SettingsData data) {
        // Listeners are removed first because setChecked would otherwise call onCheckedChanged and
        // send these programmatic changes back to lockController; they are attached again at the
        // end.
        binding.firstSwitch.setOnCheckedChangeListener(null);
        binding.secondSwitch.setOnCheckedChangeListener(null);
        binding.firstSwitch.setOnTouchListener((view, event) -> onLockSwitchTouch(data, view, event));

        binding.firstSwitch.setChecked(data.isLockEnabled());
        // Example: lock on with fingerprint available shows the button and the second switch set
        // to the saved fingerprint flag; lock off hides both and clears the second switch.
        if (data.isLockEnabled()) {
            binding.button.setVisibility(View.VISIBLE);

            if (isFingerprintAvailable()) {
                binding.secondSwitch.setChecked(data.isFingerPrintLockEnabled());
                binding.secondSwitch.setVisibility(View.VISIBLE);
            } else {
                binding.secondSwitch.setChecked(false);
                binding.secondSwitch.setVisibility(View.GONE);
            }

        } else {
            binding.button.setVisibility(View.GONE);
            binding.secondSwitch.setChecked(false);
            binding.secondSwitch.setVisibility(View.GONE);
        }

        binding.firstSwitch.setOnCheckedChangeListener(this);
        binding.secondSwitch.setOnCheckedChangeListener(this);
    }
}
