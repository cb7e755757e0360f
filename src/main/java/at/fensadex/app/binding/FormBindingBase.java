/*
 * Base binding for a form with one submit button and one text input, kept in public final fields
 * once ViewDataBinding is set up with the component, root and local field count.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase extends ViewDataBinding {
    public final Button btnSubmit;
    public final EditText inputField;

    protected FormBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final Button btnSubmit, final EditText inputField) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.inputField = inputField;
    }
}
