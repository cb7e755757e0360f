/*
 * Holds typed references to a form layout's views: a title and hint text, two text inputs, two
 * switches, confirm and cancel buttons, and the binding of an included progress section. The
 * constructor takes the views in a different order from the field declarations and assigns each by
 * name. Adding a view therefore means updating the parameter list, the assignment and the field
 * together.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class FormBinding3 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView hintView;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.EditText firstInput;
    @NonNull
    public final android.widget.EditText secondInput;
    /**
     * A nested binding rather than a view; its own fields give access to the included layout's
     * views.
     */
    @NonNull
    public final at.fensadex.app.binding.ProgressBinding2 includedSection;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat enabledSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat notifySwitch;
    @NonNull
    public final android.widget.Button confirmButton;

    protected FormBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button confirmButton
        , android.widget.TextView hintView
        , android.widget.Button cancelButton
        , android.widget.EditText firstInput
        , android.widget.EditText secondInput
        , at.fensadex.app.binding.ProgressBinding2 includedSection
        , android.widget.TextView titleView
        , androidx.appcompat.widget.SwitchCompat enabledSwitch
        , androidx.appcompat.widget.SwitchCompat notifySwitch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.hintView = hintView;
        this.cancelButton = cancelButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.includedSection = includedSection;
        this.titleView = titleView;
        this.enabledSwitch = enabledSwitch;
        this.notifySwitch = notifySwitch;
    }
}
