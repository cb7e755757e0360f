/*
 * Concrete binding for a list row whose only mapped view is its LinearLayout root. It reserves one
 * observable slot for an EmptyPickViewModel and accepts that model as variable 1, but its
 * rebinding pass only clears the dirty flags. Bit 0x1 marks a model change and bit 0x2 marks a
 * full refresh.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.EmptyPickViewModel;

public class ListItemBinding2 extends EmptyBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table, so mapBindings finds only the root, which is why the array size is 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public ListItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * Only field id 0 sets 0x1 and returns true; any other id returns false, and no rebind
     * follows.
     */
    private boolean onChangeModel(EmptyPickViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((EmptyPickViewModel) object, fieldId);
        }
        return false;
    }
    public void setViewModel(EmptyPickViewModel viewModel) {
        // No view in this layout reads the view model.
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (1 == variableId) {
                setViewModel((EmptyPickViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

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
            // 0x2 stays apart from the model bit 0x1; the assignment replaces any bits still
            // pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    private ListItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observable slot count and matches the single case in onFieldChange.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
