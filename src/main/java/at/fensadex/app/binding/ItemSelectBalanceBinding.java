/*
 * Drives an amount stepper row from an AmountStepperViewModel: the amount text, the add and remove
 * icons, and their clicks. Setting the model (slot 3), or a change in one of its observables
 * (slots 0 to 2), ORs a bit into mDirtyFlags and schedules a rebind. executeBindings reads only
 * the observables whose masks match and writes those views. The two click listeners are attached
 * on the full rebind and call the model that is current when the click happens.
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
 * Binds an AmountStepperViewModel to the amount stepper: the amount text and the add and remove
 * icons; the icons' clicks increment and decrement the amount.
 */
public class ItemSelectBalanceBinding extends DetailLayout implements at.fensadex.app.events.listener.ClickListener.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tables mean mapBindings finds the four views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.ImageView removeView;
    @NonNull
    private final android.widget.TextView amountView;
    @NonNull
    private final android.widget.ImageView addView;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Bits: 0x1 is amountText, 0x2 is addIcon, 0x4 is removeIcon, 0x8 the model, 0x10 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemSelectBalanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: index 0 is the root, 1 the remove icon, 2 the amount text and 3 the add
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSelectBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, the same bound that onFieldChange checks.
        super(bindingComponent, root, 4);
        this.removeView = (android.widget.ImageView) bindings[1];
        this.amountView = (android.widget.TextView) bindings[2];
        this.addView = (android.widget.ImageView) bindings[3];
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        ((android.view.View) bindings[2]).setTag(null);
        ((android.view.View) bindings[3]).setTag(null);
        setRootTag(root);
        // Source id 1 is wired to the remove icon and 2 to the add icon in executeBindings;
        // onItemClick maps them to decrement and increment.
        mCallback1 = new at.fensadex.app.events.listener.ClickListener(this, 1);
        mCallback2 = new at.fensadex.app.events.listener.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit 0x10, which every read mask contains, so the first pass
            // writes all views and attaches both listeners.
            mDirtyFlags = 0x10L;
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
        // Id 1 is the only variable; other ids return false.
        if (1 == variableId) {
            setModel((at.fensadex.app.viewmodel.AmountStepperViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable at.fensadex.app.viewmodel.AmountStepperViewModel Model) {
        // Slot 3: property changes on the model set bit 0x8.
        updateRegistration(3, Model);
        // mModel is declared in the superclass. It is set before the bit, so the pending pass
        // reads the new model.
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in the masks 0x19, 0x1a and 0x1c, so a new model refreshes the text and both
            // icons without re-attaching the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                // Example: amountText in slot 0 notifies and sets 0x1. Only the 0x19 mask matches,
                // so the text is rewritten and the icons are left alone.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId picks the clicked view; a null model ignores the click.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Read once so the null check and the call use the same model.
        at.fensadex.app.viewmodel.AmountStepperViewModel vm = mModel;
        if (vm == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                vm.decrement();
                break;
            case 2:
                vm.increment();
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set during the pass wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.fensadex.app.viewmodel.AmountStepperViewModel vm = mModel;
        java.lang.String value0 = null;
        int value1 = 0;
        int value2 = 0;

        if ((dirtyFlags & 0x19L) != 0) {
            // read model.amountText
            androidx.databinding.ObservableField<java.lang.String> observable0 = vm != null ? vm.getAmountText() : null;
            updateRegistration(0, observable0);
            if (observable0 != null) {
                value0 = observable0.get();
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // read model.addIcon
            androidx.databinding.ObservableField<java.lang.Integer> observable1 = vm != null ? vm.getAddIcon() : null;
            updateRegistration(1, observable1);
            if (observable1 != null) {
                // safeUnbox turns a null Integer into 0, so a missing icon passes 0 as the
                // resource id.
                value1 = androidx.databinding.ViewDataBinding.safeUnbox(observable1.get());
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            // read model.removeIcon
            androidx.databinding.ObservableField<java.lang.Integer> observable2 = vm != null ? vm.getRemoveIcon() : null;
            updateRegistration(2, observable2);
            if (observable2 != null) {
                value2 = androidx.databinding.ViewDataBinding.safeUnbox(observable2.get());
            }
        }
        // Listeners are attached once, on a full rebind; they look up the model when fired.
        if ((dirtyFlags & 0x10L) != 0) {
            // Both listeners go on the icons themselves, not on the root.
            this.removeView.setOnClickListener(mCallback1);
            this.addView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, value0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // value1 is handed over as an image resource id; value2 is used the same way for the
            // remove icon.
            at.fensadex.app.util.BindingAdaptersKt.setImageResourceId(this.addView, value1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setImageResourceId(this.removeView, value2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.amountText
        flag 1 (0x2L): model.addIcon
        flag 2 (0x4L): model.removeIcon
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
