/*
 * Binds a payout barcode screen to a PayoutViewModel. The model's label and amount strings go to
 * two text views, and its current barcode model is handed to an included item_barcode layout that
 * serves as the header binding. Each observed object sits in a numbered local field slot, and a
 * change on a slot sets one bit in dirtyFlags. requestRebind later runs executeBindings, which
 * takes and clears those bits and refreshes only the views whose masks they touch. setViewModel,
 * the change handlers and invalidateAll all write that same bit set under the object's lock.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.R;
import at.fensadex.app.ui.widget.ActionButton;
import at.fensadex.app.viewmodel.PayOutBarcodeViewModel;
import at.fensadex.app.viewmodel.PayoutViewModel;

public class BarcodeBinding3 extends ActionButtonBinding {

    //--------------------------
    // Felder
    //--------------------------
    private static final ViewDataBinding.IncludedLayouts includedViews = new ViewDataBinding.IncludedLayouts(7);
    /**
     * These views are found by id rather than by binding tag and go to the given slot of the
     * bindings array that mapBindings fills; slots 1 and 2 are the tagged text views.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The item_barcode layout is included inside the root (index 0), and its binding lands in
        // bindings[4], which the constructor passes to the superclass as the header.
        includedViews.setIncludes(0
                , new String[]{"item_barcode"}
                , new int[]{4}
                , new int[]{R.layout.item_barcode});
        viewIdMap.put(R.id.toolbarContainer, 3);
        viewIdMap.put(R.id.btnFinish, 5);
        viewIdMap.put(R.id.icon, 6);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Bit map: 0x1 barcode field, 0x2 amount field, 0x4 barcode model, 0x8 view model, 0x10 label
     * field, 0x20 header binding, 0x40 full refresh; every bit is set until the constructor's
     * invalidateAll replaces the value with 0x40.
     */
    private long dirtyFlags = -1L;


    public BarcodeBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedViews, viewIdMap));
    }

    /**
     * Like the other handlers, this reacts only to fieldId 0, the whole-object change; any other
     * property id returns false, so no bit is set and no rebind is requested, while true makes
     * ViewDataBinding request one.
     */
    private boolean onChangeBarcodeItem(ViewModelBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // No mask in executeBindings tests 0x20; the bit keeps hasPendingBindings true
                // until the next pass, which always ends with executeBindingsOn(header).
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PayoutViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(ObservableField<PayOutBarcodeViewModel> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(PayOutBarcodeViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls: 0 barcode field, 1 amount field, 2
        // barcode model, 3 view model, 4 label field, 5 header binding; unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeItems((ObservableField<PayOutBarcodeViewModel>) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeItem((PayOutBarcodeViewModel) object, fieldId);
            case 3:
                return onChangeViewModel((PayoutViewModel) object, fieldId);
            case 4:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeBarcodeItem((ViewModelBinding) object, fieldId);
        }
        return false;
    }

    //--------------------------
    // Überschreibungen
    //--------------------------
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((PayoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PayoutViewModel viewModel) {
        // Moves slot 3's listener from the old model to the new one, or drops it on null, before
        // storing, so later changes of the model reach onChangeViewModel.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        // 0x8 lies in all three masks 0x4d, 0x4a and 0x58, so a new model re-reads every value on
        // the next pass.
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    //--------------------------
    // Konstruktor
    //--------------------------
    private BarcodeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observer slots (0 to 5) are reserved; per the id map bindings[5] is btnFinish, [6]
        // icon and [3] toolbarContainer, [4] is the include, and [1] and [2] are the tagged text
        // views.
        super(bindingComponent, root, 6
                , (ActionButton) bindings[5]
                , (ImageView) bindings[6]
                , (ViewModelBinding) bindings[4]
                , (View) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Links the header to this binding as its container, so its rebind requests go through
        // this binding.
        setContainedBinding(header);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the lookup tags; setRootTag then keeps this binding on the root view so it can be
        // found from there.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Bindung ausführen
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so a change arriving during
        // the pass sets fresh bits and causes another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PayOutBarcodeViewModel itemsModel = null;
        String mViewModelAmountGet = null;
        String mViewModelLabelGet = null;
        PayoutViewModel viewModel = this.viewModel;

        // 0x5f is every bit that needs a value read from the model, all but 0x20; example: only
        // the amount field changed, flags 0x2, so 0x4d and 0x58 miss, 0x4a hits, and only the
        // amount is re-read and shown.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x4dL) != 0) {
                ObservableField<PayOutBarcodeViewModel> itemsModelItems = null;
                if (viewModel != null) {
                    itemsModelItems = viewModel.getBarcode();
                }
                // Registration follows the chain: slot 0 to the model's barcode field, then slot 2
                // to the barcode model it now holds, so a new value in the field or a change
                // inside that model both reach this binding; a null link unregisters the slot and
                // passes null on.
                updateRegistration(0, itemsModelItems);

                if (itemsModelItems != null) {
                    itemsModel = itemsModelItems.get();
                }
                updateRegistration(2, itemsModel);
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                ObservableField<String> mViewModelAmount = null;
                if (viewModel != null) {
                    mViewModelAmount = viewModel.getAmount();
                }
                // The amount field is watched in slot 1, and its value is written to titleText
                // below.
                updateRegistration(1, mViewModelAmount);

                if (mViewModelAmount != null) {
                    mViewModelAmountGet = mViewModelAmount.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                ObservableField<String> mViewModelLabel = null;
                if (viewModel != null) {
                    mViewModelLabel = viewModel.getLabel();
                }
                // The label field is watched in slot 4, and its value is written to subtitleText
                // below.
                updateRegistration(4, mViewModelLabel);

                if (mViewModelLabel != null) {
                    mViewModelLabelGet = mViewModelLabel.get();
                }
            }
        }
        // These masks repeat the ones above, so a view is written only when its value was just
        // read and null defaults never overwrite untouched text.
        if ((dirtyFlags & 0x4dL) != 0) {
            this.header.setViewModel(itemsModel);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mViewModelAmountGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, mViewModelLabelGet);
        }
        // Runs the header's own pending bindings within this pass, after it has received its new
        // model.
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts too, since this binding runs it.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not OR: 0x40 alone hits all three masks so every value is
            // re-read, and the header is invalidated as well because this binding's masks do not
            // cover its views.
            dirtyFlags = 0x40L;
        }
        header.invalidateAll();
        requestRebind();
    }
}
