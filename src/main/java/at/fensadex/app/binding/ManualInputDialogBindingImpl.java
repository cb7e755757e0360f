/*
 * Binds a dialog layout rooted at a ScrollView that holds an edit text and a confirm button,
 * passing both to its superclass. No data is observed, so each rebind just clears the dirty flag.
 * The public constructor looks up the views, clears the root's tag, records this binding on the
 * root and requests the first pass.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

public class ManualInputDialogBindingImpl extends ButtonFieldPairBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Slot 1 holds the edit text and slot 2 the button; slot 0 is the root, which is why
        // mapBindings is asked for 3 slots.
        viewIndexes.put(R.id.edtManualInput, 1);
        viewIndexes.put(R.id.btn_manual_input_confirm, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final ScrollView rootScrollView;

    public ManualInputDialogBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIndexes));
    }
    private ManualInputDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button goes before the edit text, matching the superclass parameter order, with 0
        // observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Begins with all bits set, but invalidateAll in the constructor body overwrites it with 0x1
     * before construction ends.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * A single bit, 0x1, marks the layout as needing a pass. executeBindings() clears it without touching any
     * view.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id, stores nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableid, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
