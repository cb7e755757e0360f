/*
 * Abstract base binding for a layout with two SwitchCompat toggles and a button; the constructor
 * receives those views but passes only the shared binding arguments to ViewDataBinding and keeps
 * no fields.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchBinding extends ViewDataBinding {
	
	protected SwitchBinding(@Nullable final Object o, @NonNull final View view, final int n, @NonNull final SwitchCompat appLockSwitch, @NonNull final Button btnAppLockChange, @NonNull final SwitchCompat switchAppLockFingerprint) {
		super(o, view, n);
	}
}
