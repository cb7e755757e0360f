/*
 * Shows a TextItem2 in a single label, taking its text from the item's text observable and its
 * alignment from the alignment observable. The item and both observables each own a bit of
 * dirtyFlags. setItem and the change callbacks set bits and request a rebind, and executeBindings
 * clears them and updates only the text, the alignment or both.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.ticketdetails.TextItem2;
import at.fensadex.app.util.BindingAdaptersKt;

public class ValueLabelBinding extends ProductBinding {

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
    private final LinearLayout container;
    @NonNull
    private final TextView valueLabel;
    /**
     * Bits by registration slot: 0x1 text field (slot 0), 0x2 item (slot 1), 0x4 alignment field
     * (slot 2), with 0x8 as the full-refresh bit; the item sits in slot 1, not slot 0.
     */
    private long dirtyFlags = -1;

    public ValueLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two views are mapped: index 0 is the container and 1 the value label.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ValueLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // This 3 counts observable slots 0 to 2.
        super(bindingComponent, view, 3);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.valueLabel = (TextView) bindings[1];
        this.valueLabel.setTag(null);
        setRootTag(view);
        // dirty flag
        invalidateAll();
    }


    /**
     * Routes by slot; each handler reacts only to field id 0, setting its bit and letting the base
     * class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeItem((TextItem2) object, fieldId);
            case 2:
                return onChangeCount((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeName(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeItem(TextItem2 object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeCount(ObservableField<Integer> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }


    /**
     * Only variable id 1 is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((TextItem2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TextItem2 Item) {
        // Re-registering slot 1 detaches the previous item; bit 0x2 is in both masks, so a new
        // item rereads text and alignment.
        updateRegistration(1, Item);
        this.viewModel = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take and clear the flags atomically so changes during the pass start another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        TextItem2 item = this.viewModel;
        // values
        int valueLabelGetItemCountG = 0;
        String valueLabelVmNameGetG = null;
        // observables
        ObservableField<String> itemName = null;
        ObservableField<Integer> itemCount = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // item.itemName.get()
            if ((dirtyFlags & 0xbL) != 0) {
                TextItem2 vm = this.viewModel;
                boolean vmJavaNull = (vm != null);
                if (vmJavaNull) {
                    // item.getTextObservable()
                    itemName = vm.getTextObservable();
                }
                // A null text field unregisters slot 0 and leaves the label text null.
                updateRegistration(0, itemName);

                if (itemName != null) {
                    // item.itemName.get()
                    valueLabelVmNameGetG = itemName.get();
                }
            }
            // item.itemCount.get()
            if ((dirtyFlags & 0xeL) != 0) {
                TextItem2 vm = this.viewModel;
                boolean vmJavaNull = (vm != null);
                if (vmJavaNull) {
                    // item.getAlignmentObservable()
                    itemCount = vm.getAlignmentObservable();
                }
                updateRegistration(2, itemCount);

                // a missing field or value unboxes to 0
                valueLabelGetItemCountG = ViewDataBinding.safeUnbox(itemCount != null ? itemCount.get() : null);
            }
        }
        // Worked case: only the text changed, so dirtyFlags is 0x1; 0x1 & 0xb is 1 and 0x1 & 0xe
        // is 0, so the text is set and the alignment left alone.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.valueLabel, valueLabelVmNameGetG);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Alignment is applied separately from the text, so a change in either field updates
            // only its own property of the label.
            BindingAdaptersKt.setTextAlignmentValue(this.valueLabel, valueLabelGetItemCountG);
        }
    }

    // dirty flag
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
            // 0x8 is in both masks, so this bit alone makes the next pass set both text and
            // alignment.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
