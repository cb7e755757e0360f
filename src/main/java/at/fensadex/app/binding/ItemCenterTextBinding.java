/*
 * Shows one centred text whose content comes from a SectionHeaderItem's textId. Two slots are
 * observed: 0 for the textId field and 1 for the model. Any dirty bit causes the id to be read
 * again in executeBindings, and a non-zero id is then applied as a string resource.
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
 * Binds a SectionHeaderItem to a centred text: textId is a string resource, 0 or null leaves the
 * text as it is.
 */
public class ItemCenterTextBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.TextView textView;
    // variables
    @Nullable
    private at.fensadex.app.viewmodel.SectionHeaderItem mViewModel;

    /**
     * Bits: 0x1 is textId, 0x2 the viewModel, 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemCenterTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCenterTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes textId and slot 1 observes the viewModel.
        super(bindingComponent, root, 2);
        this.textView = (android.widget.TextView) bindings[1];
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        setRootTag(root);
        // Marks the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // 1 is the viewModel's variable id. Other ids return false and change nothing.
            setViewModel((at.fensadex.app.viewmodel.SectionHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable at.fensadex.app.viewmodel.SectionHeaderItem ViewModel) {
        // Slot 1: property changes on the viewModel set bit 0x2.
        updateRegistration(1, ViewModel);
        // The model is stored before the dirty bit is set, so the scheduled pass reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells this binding's listeners that variable id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 2) {
            synchronized(this) {
                // Slot 0 sets 0x1 and slot 1 sets 0x2. The bounds check above keeps slot 2 or
                // higher from reaching the full-rebind bit 0x4.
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
        // The model is read once so the whole pass uses a single model.
        at.fensadex.app.viewmodel.SectionHeaderItem vm = mViewModel;
        int value0 = 0;

        // 0x7 covers all three bits, so any change, whether to textId, to the model or a full
        // rebind, reads the value again.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.textId
            androidx.databinding.ObservableField<java.lang.Integer> observable0 = vm != null ? vm.getTextId() : null;
            // The observer follows the current model's textId field, and is dropped when there is
            // no model.
            updateRegistration(0, observable0);
            if (observable0 != null) {
                // safeUnbox turns a null Integer into 0, so an empty field ends in the same branch
                // as an explicit 0.
                value0 = androidx.databinding.ViewDataBinding.safeUnbox(observable0.get());
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Because setText is skipped here, a newly bound model that has no id keeps the
            // previous model's text.
            if (value0 != 0) {
                // setText(int) treats the value as a string resource id and loads that string.
                this.textView.setText(value0);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.textId
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
