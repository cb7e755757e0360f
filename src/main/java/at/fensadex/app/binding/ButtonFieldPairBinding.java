/*
 * Abstract binding holder exposing a confirm Button and an input EditText of one layout as public
 * final fields; the subclass supplies both views plus the local field count that ViewDataBinding
 * uses to size its observer slots, and no view model is declared.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonFieldPairBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText inputEditText;

    protected ButtonFieldPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton
        , EditText inputEditText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.inputEditText = inputEditText;
    }
}
