/*
 * Abstract binding holder for a form made of a submit Button, an input EditText and a divider
 * View, kept as public final fields, with a FreeScratchTicketViewModel in the bindable mViewModel.
 * The subclass implements setViewModel and so decides what getViewModel later returns.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding2 extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final View divider;

    @Bindable
    protected at.fensadex.app.viewmodel.FreeScratchTicketViewModel mViewModel;

    protected InputFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , EditText inputField
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.divider = divider;
    }
    /**
     * getViewModel returns null until an implementation of this method stores a model in
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable at.fensadex.app.viewmodel.FreeScratchTicketViewModel viewModel);
    @Nullable
    public at.fensadex.app.viewmodel.FreeScratchTicketViewModel getViewModel() {
        return mViewModel;
    }
}
