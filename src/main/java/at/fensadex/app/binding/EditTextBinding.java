/*
 * Abstract binding for a layout whose one exposed view is an EditText, paired with a
 * PayoutAmountViewModel. The input field is fixed at construction, and the model sits in a
 * protected field that subclasses fill through the abstract setViewModel.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.PayoutAmountViewModel;

public abstract class EditTextBinding extends ViewDataBinding {

    public final EditText inputField;

    protected PayoutAmountViewModel viewModel;

    protected EditTextBinding(Object bindingComponent, View view, int localFieldCount, EditText inputField) {
        super(bindingComponent, view, localFieldCount);
        this.inputField = inputField;
    }

    public abstract void setViewModel(@Nullable PayoutAmountViewModel viewModel);
}
