/*
 * Shows one attention row from an AttentionItemViewModel: an icon in the superclass's image view
 * and a text. The viewModel sits in slot 2 and its icon and text observables in slots 0 and 1. A
 * change in any of them sets a bit, and executeBindings later re-reads the observables whose mask
 * matches. A click anywhere on the root calls onSelected on the current view model.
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
 * Binds an AttentionItemViewModel to an attention row: its icon and its text.
 */
public class ItemTicketDetailsAttentionBinding extends ImageBinding implements at.fensadex.app.events.listener.ClickListener.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tables mean mapBindings finds the three views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.TextView textView;

    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 is icon, 0x2 is text, 0x4 the viewModel, 0x8 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemTicketDetailsAttentionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 is the root, 1 the image view given to the superclass, and 2 the
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTicketDetailsAttentionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the bound in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
        );
        this.textView = (android.widget.TextView) bindings[2];
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        ((android.view.View) bindings[2]).setTag(null);
        setRootTag(root);
        // Uses source id 1, but onItemClick ignores the id and always calls onSelected.
        mCallback1 = new at.fensadex.app.events.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit 0x8 is in both read masks, so the first pass writes the icon and
            // text and attaches the root listener.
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
        // Id 1 is the only variable accepted; other ids return false.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.ticketdetails.AttentionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable at.fensadex.app.ticketdetails.AttentionItemViewModel ViewModel) {
        // Slot 2: property changes on the viewModel set bit 0x4.
        updateRegistration(2, ViewModel);
        // The field is declared in the superclass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in the masks 0xd and 0xe, so a new model refreshes the icon and text while
            // the listener stays as attached.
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
                // Example: text in slot 1 notifies and sets 0x2. Only the mask 0xe matches, so
                // only the text is rewritten.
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
        at.fensadex.app.ticketdetails.AttentionItemViewModel vm = mViewModel;
        int value0 = 0;
        java.lang.String value1 = null;

        // 0xd combines icon, viewModel and the full rebind.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.icon
            androidx.databinding.ObservableField<java.lang.Integer> observable0 = vm != null ? vm.getIcon() : null;
            updateRegistration(0, observable0);
            if (observable0 != null) {
                // A null Integer unboxes to 0, which is also the value when there is no model.
                value0 = androidx.databinding.ViewDataBinding.safeUnbox(observable0.get());
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.text
            androidx.databinding.ObservableField<java.lang.String> observable1 = vm != null ? vm.getText() : null;
            updateRegistration(1, observable1);
            if (observable1 != null) {
                value1 = observable1.get();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener goes on the root view, so the whole row is the click target.
            this.getRoot().setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setImageResourceId(this.imageView, value0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, value1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        at.fensadex.app.ticketdetails.AttentionItemViewModel vm = mViewModel;
        // Without a view model the click is ignored.
        if (vm != null) {
            vm.onSelected();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.icon
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
