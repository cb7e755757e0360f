/*
 * Binds a TextItem2 to a single TextView under a LinearLayout root, setting its text and its
 * alignment. The item occupies local slot 1, its text ObservableField slot 0, and its alignment
 * ObservableField<Integer> slot 2. A change marks the slot's bit, and executeBindings rereads only
 * the text, only the alignment, or both, depending on which mask matches. setViewModel replaces
 * the item, while the two field slots are re-registered during each pass.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.ticketdetails.TextItem2;

public class TipStakeBinding extends FooterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public TipStakeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TipStakeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable slots 0 to 2, while mapBindings above uses 2 for
        // the root and the one TextView.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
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

    /**
     * Sets only the all bit 0x8, which both masks 0xb and 0xe contain, so the text and alignment
     * are each applied once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Slot numbers follow updateRegistration: 0 is the text field, 1 the TextItem2 itself, 2 the
     * alignment field. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeStake((TextItem2) object, fieldId);
            case 2 :
                return onChangeCount((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(ObservableField<String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-item change sets 0x2, which lies in both 0xb and 0xe, so the text and the alignment
     * are both reread.
     */
    private boolean onChangeStake(TextItem2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(ObservableField<Integer> ViewModelLabelTextAlign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 1 is recognized and cast to TextItem2. Other ids return false without
     * changes.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((TextItem2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the item on slot 1, matching onChangeStake, and stores it. Bit 0x2 then makes both
     * sections rerun on the scheduled rebind, and observers are told property 1 changed.
     */
    public void setViewModel(TextItem2 ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Takes and clears the dirty bits, then works through the text and alignment sections
     * independently. Example: if only the alignment field changed, bit 0x4 gives 0x4 & 0xb = 0, so
     * the text is skipped, while 0x4 & 0xe = 0x4, so only the alignment is reread and applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextItem2 ViewModel = this.viewModel;
        int viewModelLabelTextAlignGet = 0;
        ObservableField<String> viewModelLabel = null;
        ObservableField<Integer> viewModelLabelTextAlign = null;
        String viewModelLabelGet = null;

        // Mask 0xb is the all bit 0x8, the item bit 0x2, and the text slot bit 0x1. Registering
        // null on slot 0 when the item is null drops the old text listener.
        if ((dirtyFlags & 0xbL) != 0) {

                if (ViewModel != null) {
                    // read viewModel.label
                    viewModelLabel = ViewModel.getTextObservable();
                }
                updateRegistration(0, viewModelLabel);


                if (viewModelLabel != null) {
                    // read viewModel.label.get()
                    viewModelLabelGet = viewModelLabel.get();
                }
        }
        // Mask 0xe is the all bit, the item bit, and the alignment slot bit 0x4.
        if ((dirtyFlags & 0xeL) != 0) {

                if (ViewModel != null) {
                    // read viewModel.labelTextAlign
                    viewModelLabelTextAlign = ViewModel.getAlignmentObservable();
                }
                // safeUnbox turns a null Integer, whether from a null item, a null field or a null
                // value, into 0, so the alignment setter always receives an int.
                updateRegistration(2, viewModelLabelTextAlign);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.labelTextAlign.get())
                viewModelLabelTextAlignGet = ViewDataBinding.safeUnbox(viewModelLabelTextAlign!=null?viewModelLabelTextAlign.get():null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelLabelGet);
        }
        // The alignment is applied only when 0xe matches, so a text-only change leaves the current
        // alignment in place.
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdaptersKt.setTextAlignmentValue(this.mboundView1, viewModelLabelTextAlignGet);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.labelTextAlign
        flag 3 (0x8L): all
    flag mapping end*/
}
