/*
 * Holds an EmptyStateItemViewModel for an onboarding page and observes it in slot 0. Setting the
 * model, or a whole-object change from it, sets a bit and schedules a rebind. executeBindings then
 * only clears the bits and writes no view.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

/**
 * Binding of the empty-state onboarding page. EmptyStateItemViewModel carries no values, so the
 * view model is only kept and observed.
 */
public class ItemOnboardingPage3Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings finds the three views by their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    // variables
    @Nullable
    private at.fensadex.app.viewmodel.EmptyStateItemViewModel mViewModel;

    /**
     * Bits: 0x1 the viewModel, 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemOnboardingPage3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views; the private constructor only clears their tags and
        // keeps none of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemOnboardingPage3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0 for the viewModel, matching the bound of 1 in onFieldChange.
        super(bindingComponent, root, 1);
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        ((android.view.View) bindings[2]).setTag(null);
        setRootTag(root);
        // Starts with only the full-rebind bit 0x2, which replaces the initial -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable; other ids return false and change nothing.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.viewmodel.EmptyStateItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable at.fensadex.app.viewmodel.EmptyStateItemViewModel ViewModel) {
        // Slot 0: property changes on the viewModel set bit 0x1.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Only schedules executeBindings; repeated sets made before it runs merge into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
            synchronized(this) {
                // localFieldId can only be 0 here, so this always sets 0x1.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false after the pass, while
            // a bit set later is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.fensadex.app.viewmodel.EmptyStateItemViewModel vm = mViewModel;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
