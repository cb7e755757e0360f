/*
 * Binding for a manual-input layout rooted in a FrameLayout, with an input field and a confirm
 * button and no variables or watched fields. mapBindings gathers the views into three slots using
 * the id map in sViewsWithIds. The base class receives the button and input field, and this class
 * keeps the root. executeBindings has nothing to push, so it only clears the dirty bit.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

public class ManualInputBinding extends ManualInputBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 1 gets the input field and slot 2 the confirm button; slot 0 is the root
        // FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edtManualInput, 1);
        sViewsWithIds.put(R.id.btn_manual_input_confirm, 2);
    }

    @NonNull
    private final FrameLayout frameLayout;
    private long dirtyFlags = -1L;

    public ManualInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ManualInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero local slots, since nothing is observed; the button at index 2 is passed before the
        // input field at index 1.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.EditText) bindings[1]
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clears the bit without binding anything, so hasPendingBindings turns false.
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // Also set by the constructor, so one empty pass runs once after construction.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
