/*
 * Abstract binding holder that keeps a Button and an EditText of one inflated layout as public
 * final fields for subclasses and callers; it declares no bindable variable, so no view model
 * flows through it.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonFieldBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final EditText editText;

    protected ButtonFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , EditText editText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.editText = editText;
    }
}
