/*
 * Abstract binding for a layout with two buttons, an input field and a separator view, backed by a
 * ManualInputViewModel. The views are fixed at construction. The model lives in a protected field
 * that subclasses write through setViewModel and callers read back through getViewModel.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.ManualInputViewModel;

public abstract class InputActionBinding extends ViewDataBinding {

    public final Button firstButton;

    public final Button secondButton;

    public final EditText inputField;

    public final View separatorView;

    /**
     * button becomes firstButton and button2 becomes secondButton, so argument order decides which
     * field each button lands in.
     */
    protected InputActionBinding(Object bindingComponent, View view, int localFieldCount, Button button, Button button2, EditText editText, View view2) {
        super(bindingComponent, view, localFieldCount);
        this.firstButton = button;
        this.secondButton = button2;
        this.inputField = editText;
        this.separatorView = view2;
    }

    public ManualInputViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable ManualInputViewModel viewModel);

    protected ManualInputViewModel viewModel;
}
