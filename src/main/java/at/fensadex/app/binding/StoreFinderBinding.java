/*
 * Binding for a store-finder layout: a LinearLayout root plus two child layouts found by resource
 * id. There are no variables or observed fields. The constructor maps the three views, hands the
 * two children to the superclass, clears the root tag, and marks the binding dirty. A rebind just
 * clears the flag.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

public class StoreFinderBinding extends EmptyBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two id-located views fixed slots in the bindings array: btnOpenStoreFinder goes to
     * index 1 and btnCreateTip to index 2, leaving index 0 for the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnOpenStoreFinder, 1);
        sViewsWithIds.put(R.id.btnCreateTip, 2);
    }
    // views
    private final LinearLayout mboundView0;

    /**
     * Asks mapBindings for three slots, matching index 0 and the two id entries above.
     */
    public StoreFinderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass receives bindings[2] (btnCreateTip) before bindings[1] (btnOpenStoreFinder),
     * so its parameter order is the reverse of the slot order.
     */
    private StoreFinderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
        );
        // Slot 0 is the tagged root LinearLayout, kept privately here and with its tag cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no variables, yet every id returns true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is bound, so a rebind only resets the dirty flags under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): all
    flag mapping end*/
}
