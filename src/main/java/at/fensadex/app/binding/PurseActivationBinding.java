/*
 * Concrete binding for a layout with a RelativeLayout root and two id-mapped views, btnClose in
 * slot 1 and btnActivatePurse in slot 2. Both are handed to the TextImageBinding constructor,
 * btnActivatePurse as a TextView and btnClose as an ImageView. No variables or observables are
 * bound, so the dirty flag only tracks whether a rebind pass is pending.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

public class PurseActivationBinding extends TextImageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here are the bindings indices that the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.btnActivatePurse, 2);
    }

    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public PurseActivationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 covers the root in slot 0 plus the mapped views in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
            return true;
    }

    /**
     * Clears the pending flag under the lock and writes no view.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private PurseActivationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text view comes first: bindings[2] must be a TextView and bindings[1] an ImageView,
        // or the cast throws ClassCastException during construction. 0 observable slots means
        // onFieldChange never sees a change.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a pass, which only clears it again.
        invalidateAll();
    }
}
