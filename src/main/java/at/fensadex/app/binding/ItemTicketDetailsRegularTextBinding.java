/*
 * Keeps one TextView in step with a TextItem2. setViewModel stores the item and sets its dirty
 * bit. Changes on the item or on its text and alignment ObservableFields set bits through
 * onFieldChange. executeBindings later takes those bits and re-reads only the matching fields,
 * then writes them to the view. The constructor ends with invalidateAll, so the first pass applies
 * both values.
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
 * Binds a regular text row (PendingItem, a TextItem2): its text and its alignment.
 */
public class ItemTicketDetailsRegularTextBinding extends EmptyBinding {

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

    /**
     * Bits: 0x1 is textObservable, 0x2 is alignmentObservable, 0x4 the viewModel, 0x8 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemTicketDetailsRegularTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root and index 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTicketDetailsRegularTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 and 1 for the text and alignment fields, 2 for the item
        // itself.
        super(bindingComponent, root, 3);
        this.textView = (android.widget.TextView) bindings[1];
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit alone, so the first pass applies text
        // and alignment even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        // Id 1 is the only variable; any other id changes nothing and returns false. A value that
        // is not a TextItem2 fails the cast with ClassCastException.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.ticketdetails.TextItem2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable at.fensadex.app.ticketdetails.TextItem2 ViewModel) {
        // Slot 2: property changes on the viewModel set bit 0x4.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 3) {
            synchronized(this) {
                // The slot number is the bit index: slot 0 gives 0x1, slot 1 gives 0x2, slot 2
                // gives 0x4.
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
            // Copying and clearing the flags in one locked step means a change arriving during the
            // pass lands in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.fensadex.app.ticketdetails.TextItem2 vm = viewModel;
        java.lang.String value0 = null;
        int value1 = 0;

        // 0xd is 0x8 | 0x4 | 0x1, so the text is re-read after a full rebind, a new item or a text
        // change, but not when only the alignment bit 0x2 is set.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.textObservable
            androidx.databinding.ObservableField<java.lang.String> observable0 = vm != null ? vm.getTextObservable() : null;
            updateRegistration(0, observable0);
            if (observable0 != null) {
                value0 = observable0.get();
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.alignmentObservable
            androidx.databinding.ObservableField<java.lang.Integer> observable1 = vm != null ? vm.getAlignmentObservable() : null;
            updateRegistration(1, observable1);
            if (observable1 != null) {
                // safeUnbox turns a null Integer into 0, so an unset alignment reaches the adapter
                // as 0.
                value1 = androidx.databinding.ViewDataBinding.safeUnbox(observable1.get());
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, value0);
        }
        // 0xe is 0x8 | 0x4 | 0x2. An alignment change alone (0x2) rewrites only the alignment,
        // since 0x2 & 0xd is 0 and the text is left as it was.
        if ((dirtyFlags & 0xeL) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setTextAlignmentValue(this.textView, value1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.textObservable
        flag 1 (0x2L): viewModel.alignmentObservable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
