/*
 * Abstract binding base exposing a single EditText, manualInput, which a subclass finds in the
 * inflated layout and passes in once; the field is final.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ManualInputBinding2 extends ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final android.widget.EditText manualInput;

    protected ManualInputBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText manualInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.manualInput = manualInput;
    }
}
