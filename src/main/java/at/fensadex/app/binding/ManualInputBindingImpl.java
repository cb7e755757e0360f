/*
 * Binds a layout rooted at a ScrollView that holds an edit text and a confirm button, handing both
 * to its superclass. It observes no data, so a rebind only clears the dirty flag. The public
 * constructor maps the views, clears the root's tag, stores this binding as the root's tag and
 * marks itself for a first pass.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

public class ManualInputBindingImpl extends ButtonFieldBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // The edit text goes to slot 1 and the button to slot 2 of the array from mapBindings;
        // slot 0 is the root, hence the size of 3.
        viewIndexes.put(R.id.edtManualInput, 1);
        viewIndexes.put(R.id.btn_manual_input_confirm, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final ScrollView rootScrollView;

    public ManualInputBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIndexes));
    }
    private ManualInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the button before the edit text, the order the superclass takes them in, and 0
        // observed fields, which matches onFieldChange ignoring every change.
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
     * Starts with every bit set, but the constructor body runs after this initializer and its
     * invalidateAll call replaces the value with 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * 0x1 is the only bit this class uses. hasPendingBindings() reports true until executeBindings() clears it.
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
     * Stores nothing and returns true for any variable id.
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
