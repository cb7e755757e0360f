/*
 * Abstract binding for a screen combining a FingerprintView, a PasscodeView, a separator view and
 * a title text, backed by a PasscodeViewModel. The views are fixed in public final fields at
 * construction. The model is stored by the subclass's setViewModel and read back through
 * getViewModel.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.FingerprintView;
import at.fensadex.app.ui.widget.PasscodeView;
import at.fensadex.app.viewmodel.PasscodeViewModel;

public abstract class FingerprintPasscodeBinding extends ViewDataBinding {

    public final FingerprintView fingerprintView;

    public final PasscodeView passcodeView;

    public final View separatorView;

    public final TextView titleView;
    /**
     * Null until a subclass's setViewModel stores a model.
     */
    protected PasscodeViewModel viewModel;

    protected FingerprintPasscodeBinding(Object bindingComponent, View view, int localFieldCount, FingerprintView fingerprintView, ImageView imageView, PasscodeView passcodeView, View separatorView, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.fingerprintView = fingerprintView;
        this.passcodeView = passcodeView;
        this.separatorView = separatorView;
        // The last TextView argument becomes titleView.
        this.titleView = textView;
    }

    public PasscodeViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable PasscodeViewModel viewModel);
}
