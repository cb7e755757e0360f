/*
 * Holds the views of a password input layout, an instruction text and a PasswordEditText, without
 * binding any data: it stores no variables, observes no fields, and its binding pass only clears
 * the pending bit.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;
import at.fensadex.app.ui.widget.PasswordEditText;

public class PasswordInputBinding extends PasswordFieldBinding {

    //--------------------------
    // Felder
    //--------------------------
    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Both child views are found by id into binding slots 1 and 2; slot 0 is the root
        // LinearLayout.
        viewIdMap.put(R.id.instructions, 1);
        viewIdMap.put(R.id.input, 2);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;


    public PasswordInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedViews, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    //--------------------------
    // Überschreibungen
    //--------------------------
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }


    //--------------------------
    // Konstruktor
    //--------------------------
    private PasswordInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots are reserved, matching onFieldChange, which never asks for a rebind.
        super(bindingComponent, root, 0
                , (PasswordEditText) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Bindung ausführen
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // This pass only resets dirtyFlags, so invalidateAll's 0x1 bit just keeps
        // hasPendingBindings true until the pass runs.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
