/*
 * Abstract binding base for a form with a submit button and a text input, driven by a
 * RecoveryCodeViewModel held in mViewModel.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.RecoveryCodeViewModel;

public abstract class FormBaseBinding extends ViewDataBinding {
    protected RecoveryCodeViewModel mViewModel;
    public final Button mSubmitButton;
    public final EditText mInput;

    protected FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button SubmitButton, EditText Input) {
        super(_bindingComponent, _root, _localFieldCount);

        this.mSubmitButton = SubmitButton;
        this.mInput = Input;
    }

    /**
     * Subclasses implement this to store the view model in mViewModel and refresh the bound views;
     * getViewModel returns that field, which is null until then.
     */
    public abstract void setViewModel(RecoveryCodeViewModel ViewModel);

    public RecoveryCodeViewModel getViewModel() {
        return mViewModel;
    }
}
