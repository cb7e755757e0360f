/*
 * Abstract binding base exposing an input field and a root view, backed by a PursePayInViewModel2
 * in mViewModel.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.PursePayInViewModel2;

public abstract class InputBaseBinding extends ViewDataBinding {
    protected PursePayInViewModel2 mViewModel;
    public final EditText mInput;
    public final View mRoot;

    protected InputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText Input, View Root) {
        super(_bindingComponent, _root, _localFieldCount);

        this.mInput = Input;
        this.mRoot = Root;
    }

    /**
     * Subclasses store the model here; getViewModel reads mViewModel back, null before this is
     * called.
     */
    public abstract void setViewModel(PursePayInViewModel2 ViewModel);

    public PursePayInViewModel2 getViewModel() {
        return mViewModel;
    }
}
