/*
 * Abstract binding for a form layout tied to a LoyaltyRegistrationViewModel. The layout has title,
 * subtitle, description and label texts, a confirm button, a check box and two input fields. The
 * views are fixed at construction in public final fields. The view model sits in a protected field
 * that subclasses fill through setViewModel and callers read through getViewModel.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.LoyaltyRegistrationViewModel;

public abstract class DetailFormBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final Button confirmButton;
    public final TextView labelText;
    public final CheckBox checkBox;
    public final EditText inputField;
    public final EditText secondInputField;

    protected DetailFormBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, TextView subtitleText, TextView descriptionText, Button confirmButton, TextView labelText, CheckBox checkBox, EditText inputField, EditText secondInputField, TextView textView7) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.confirmButton = confirmButton;
        this.labelText = labelText;
        this.checkBox = checkBox;
        this.inputField = inputField;
        this.secondInputField = secondInputField;
    }

    /**
     * Null until a subclass stores a model; getViewModel returns it as is.
     */
    protected LoyaltyRegistrationViewModel viewModel;

    public LoyaltyRegistrationViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable LoyaltyRegistrationViewModel viewModel);
}
