/*
 * Feeds a PurseHistoryViewModel's children into the RecyclerView. setViewModel marks bit 0x2, and
 * a change to the children observable marks 0x1 through onFieldChange. executeBindings takes the
 * bits, re-registers the children observable for the current view model, applies the view model's
 * layout and then the items, in that order.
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
 * Binds a PurseHistoryViewModel to the purse history: its children fill the list, laid out by the
 * view model's layout.
 */
public class ActivityPurseHistoryBinding extends RecyclerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views; every view is found by its binding
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views

    /**
     * Bits: 0x1 is children, 0x2 the viewModel, 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityPurseHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPurseHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 for children and slot 1 for the view model itself.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.view.View) bindings[3]
        );
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        ((android.view.View) bindings[2]).setTag(null);
        ((android.view.View) bindings[3]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone matches both masks in executeBindings, so the layout and the items are
            // both reapplied.
            mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setViewModel((at.fensadex.app.viewmodel.PurseHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable at.fensadex.app.viewmodel.PurseHistoryViewModel ViewModel) {
        // Slot 1: property changes on the viewModel set bit 0x2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 2) {
            synchronized(this) {
                // Example: replacing the children list fires slot 0 and sets 0x1. That matches 0x7
                // but not 0x6, so only the items are set again.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.fensadex.app.viewmodel.PurseHistoryViewModel vm = mViewModel;
        java.util.List<at.fensadex.app.viewmodel.BaseViewModel> value0 = null;

        // Mask 0x7 covers the children bit, the view model bit and a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.children
            androidx.databinding.ObservableField<java.util.List<at.fensadex.app.viewmodel.BaseViewModel>> observable0 = vm != null ? vm.getChildren() : null;
            // Moves slot 0 to the current view model's children observable, so later changes to it
            // come through onFieldChange.
            updateRegistration(0, observable0);
            if (observable0 != null) {
                value0 = observable0.get();
            }
        }
        // The layout depends only on the view model and not on its children, so a children change
        // alone (0x1) skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
            // With no view model, setLayout is not called and the RecyclerView keeps its current
            // layout.
            if (vm != null) {
                at.fensadex.app.util.BindingAdaptersKt.setLayout(this.recyclerView, vm);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Items are set only after the layout step. A null children value skips the call, so
            // setItems never receives null.
            if (value0 != null) {
                at.fensadex.app.util.BindingAdaptersKt.setItems(this.recyclerView, value0);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.children
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
