/*
 * Keeps a pay-in list item's views and two nested child bindings in step with a PayInViewModel and
 * the observables it exposes. setViewModel and the on...Changed handlers only OR bits into
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits, re-reads each observable whose bit is set, re-registers it in its slot and pushes
 * the values to the views. The slot number given to updateRegistration is the localFieldId that
 * onFieldChange later receives, so slots, handlers and bits must stay paired. The two child
 * bindings are invalidated, checked for pending work and executed alongside this binding.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.R;
import at.fensadex.app.ui.widget.ActionButton;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.AmountStepperViewModel;
import at.fensadex.app.viewmodel.PayInViewModel;
import at.fensadex.app.viewmodel.PurseInfoBarViewModel;

/**
 * Binds the purse balance item to a PayInViewModel, with two included layouts as child bindings.
 * Dirty bits: 1 limitReached, 2 amountOptions, 4 purse info bar child, 8 viewModel, 16 purseModel, 32
 * select-balance child, 64 canPayIn, 128 the amount option value, 256 the purse model value,
 * 512 freeCreditText, 1024 selectBalance, 2048 full rebind.
 */
public class PurseBalanceItemBinding extends DetailBinding {

    /**
     * Describes the layouts included under the root view at index 0: the two included layouts go
     * to slots 6 and 7 of the 9-slot bindings array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, mapped to fixed slots (5 and 8) of the
     * same bindings array so the constructor can pick them up.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"item_purse_info_bar", "item_select_balance"}, new int[] {6, 7}, new int[] {R.layout.item_purse_info_bar, R.layout.item_select_balance});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarContainer, 5);
        sViewsWithIds.put(R.id.icon, 8);
    }
    // views
    private final RelativeLayout rootLayout;
    private final TextView statusLabel;
    private final ProgressBar loadingBar;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with the single
     * full-rebind bit before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public PurseBalanceItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree once and fills a 9-slot array, placing child
        // bindings and id-only views at the indexes given by sIncludes and sViewsWithIds; the
        // private constructor then reads views by those indexes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private PurseBalanceItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 11 is the number of observable slots this binding can register, matching localFieldId 0
        // to 10 in onFieldChange; adding an observable means raising this count and adding a case
        // and a bit.
        super(bindingComponent, view, 11
                , (ActionButton) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (ItemBinding3) bindings[6]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (DetailLayout) bindings[7]
        );
        // Clears the tags that mapBindings used to locate each view; the root view gets the
        // binding's own tag through setRootTag instead.
        this.actionButton.setTag(null);
        // Registers the included child binding as contained in this one, so its rebind requests
        // are routed through this binding rather than scheduled on their own.
        this.setContainedBinding(image);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusLabel = (TextView) bindings[2];
        this.statusLabel.setTag(null);
        this.loadingBar = (ProgressBar) bindings[4];
        this.loadingBar.setTag(null);
        this.titleView.setTag(null);
        this.setContainedBinding(detailView);
        setRootTag(view);
        // Leaves only the full-rebind bit set and schedules the first pass, so every view is bound
        // once before any observable fires.
        invalidateAll();
    }
    /**
     * Every on...Changed handler follows this pattern: fieldId 0 means the whole observable
     * changed, so the handler ORs its own bit into mDirtyFlags and returns true, which makes the
     * library schedule a rebind; any other property id returns false and schedules nothing. The
     * lock pairs with the one in executeBindings that takes and clears the flags.
     */
    private boolean onVisibleFlagChanged(ObservableBoolean visibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Bits 4 and 32 (this child and the select-balance child) lie in none of executeBindings'
     * masks, so such a change only causes a pass whose effect is the executeBindingsOn calls on
     * the children.
     */
    private boolean onPurseInfoBarChanged(ItemBinding3 purseInfoBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onSelectBalanceChanged(DetailLayout selectBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Slot 1 is the field holding the amount option and slot 7 is the object it currently holds,
     * so replacing the held object or a change inside it both reach the detail binding.
     */
    private boolean onCurrentItemChanged(ObservableField<AmountStepperViewModel> currentItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onViewModelChanged(PayInViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onEnabledFlagChanged(ObservableBoolean enabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onCurrentItemValueChanged(AmountStepperViewModel currentItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onLabelTextChanged(ObservableField<String> labelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onBalanceVisibleChanged(ObservableBoolean balanceVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onItemListChanged(ObservableField<PurseInfoBarViewModel> itemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onSelectedItemChanged(PurseInfoBarViewModel selectedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        } else {
            return false;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onVisibleFlagChanged((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return this.onCurrentItemChanged((ObservableField<AmountStepperViewModel>) object, fieldId);
            }
            case 2: {
                return this.onPurseInfoBarChanged((ItemBinding3) object, fieldId);
            }
            case 3: {
                return this.onViewModelChanged((PayInViewModel) object, fieldId);
            }
            case 4: {
                return this.onItemListChanged((ObservableField<PurseInfoBarViewModel>) object, fieldId);
            }
            case 5: {
                return this.onSelectBalanceChanged((DetailLayout) object, fieldId);
            }
            case 6: {
                return this.onEnabledFlagChanged((ObservableBoolean) object, fieldId);
            }
            case 7: {
                return this.onCurrentItemValueChanged((AmountStepperViewModel) object, fieldId);
            }
            case 8: {
                return this.onSelectedItemChanged((PurseInfoBarViewModel) object, fieldId);
            }
            case 9: {
                return this.onLabelTextChanged((ObservableField<String>) object, fieldId);
            }
            case 10: {
                return this.onBalanceVisibleChanged((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean bVariableSet = true;
        // Only variable id 1 is handled; any other id returns false so the caller knows this
        // layout does not declare that variable.
        if (1 == variableId) {
            setViewModel((PayInViewModel) variable);
        }
        else {
            bVariableSet = false;
        }
        return bVariableSet;
    }
    @Override
    public void setViewModel(PayInViewModel ViewModel) {
        // Moves slot 3's listener from the old view model to the new one; a null argument leaves
        // the slot empty, and later reads then bind false or null.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        // Bit 8 is in every read mask of executeBindings, so a new view model re-reads all six
        // observables; notifyPropertyChanged(1) then informs listeners of this binding that
        // variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change arriving while views are
        // being set adds a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final PayInViewModel viewModel = this.viewModel;
        // These locals keep their null or false defaults when the view model or a field is null,
        // so the view updates below then hide, disable or clear.
        ObservableField<AmountStepperViewModel> itemList = null;
        AmountStepperViewModel selectedItemAmountStepperViewModel = null;
        ObservableBoolean balanceVisible = null;
        boolean enabledFlag = false;
        ObservableField<PurseInfoBarViewModel> purseModel = null;
        ObservableBoolean viewModelLimitReached = null;
        ObservableField<String> labelText = null;
        String freeCreditText = null;
        ObservableBoolean viewModelCanPayIn = null;
        boolean viewModelCanPayInBoolean = false;
        PurseInfoBarViewModel purseModel2 = null;
        boolean loading1 = false;

        // 4059 is every bit except 4 and 32, so no observable is read when only a child binding
        // changed.
        if ((dirtyFlags & 4059L) != 0) {
            // 2057 = 2048 + 8 + 1: full rebind, a new view model or limitReached itself. The other
            // masks follow the same pattern with their own bit.
            if ((dirtyFlags & 2057L) != 0) {
                if (viewModel != null) {
                    // read viewModel.limitReached
                    viewModelLimitReached = viewModel.getLimitReached();
                }
                // Re-registering on each read points slot 0 at whatever observable the view model
                // now returns; with a null view model this passes null and empties the slot.
                this.updateRegistration(0, viewModelLimitReached);
                // read viewModel.limitReached.get()
                enabledFlag = ((viewModelLimitReached != null) ? viewModelLimitReached.get() : false);
            }
            // Worked case: if only the held amount option fires, bit 128 is set; 128 & 2186 is
            // non-zero, so this read and the setModel call run, while every other mask, lacking
            // 128, is skipped.
            if ((dirtyFlags & 2186L) != 0) {
                if (viewModel != null) {
                    // read viewModel.amountOptions
                    itemList = viewModel.getAmountOptions();
                }
                this.updateRegistration(1, itemList);
                if (itemList != null) {
                    // read viewModel.amountOptions.get()
                    selectedItemAmountStepperViewModel = itemList.get();
                }
                // The held object is registered after the field itself, so it is watched only
                // while the field holds it; a null field or null value leaves slot 7 empty.
                this.updateRegistration(7, selectedItemAmountStepperViewModel);
            }
            if ((dirtyFlags & 2328L) != 0) {
                // The purse model comes from getWeeklyLimit and its held value is registered in
                // slot 8, giving the same two-level watch as the amount options above.
                if (viewModel != null) {
                    // read viewModel.purseModel
                    purseModel = viewModel.getWeeklyLimit();
                }
                this.updateRegistration(4, purseModel);
                if (purseModel != null) {
                    // read viewModel.purseModel.get()
                    purseModel2 = purseModel.get();
                }
                this.updateRegistration(8, purseModel2);
            }
            if ((dirtyFlags & 2120L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canPayIn
                    viewModelCanPayIn = viewModel.getCanPayIn();
                }
                this.updateRegistration(6, viewModelCanPayIn);
                // read viewModel.canPayIn.get()
                viewModelCanPayInBoolean = ((viewModelCanPayIn != null) ? viewModelCanPayIn.get() : false);
            }
            if ((dirtyFlags & 2568L) != 0) {
                if (viewModel != null) {
                    // read viewModel.freeCreditText
                    labelText = viewModel.getAmountLeftText();
                }
                this.updateRegistration(9, labelText);
                // read viewModel.freeCreditText.get()
                freeCreditText = ((labelText != null) ? labelText.get() : null);
            }
            if ((dirtyFlags & 3080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectBalance
                    balanceVisible = viewModel.getLoading();
                }
                this.updateRegistration(10, balanceVisible);
                // read viewModel.selectBalance.get()
                loading1 = ((balanceVisible != null) ? balanceVisible.get() : false);
            }
        }
        if ((dirtyFlags & 2120L) != 0) {
            // The action button is enabled exactly when canPayIn is true; a null field gives
            // false.
            this.actionButton.setEnabled(viewModelCanPayInBoolean);
        }
        if ((dirtyFlags & 2328L) != 0) {
            this.image.setViewModel(purseModel2);
        }
        if ((dirtyFlags & 2057L) != 0) {
            // The status label is shown from limitReached and the loading bar from selectBalance; a
            // null field hides the view.
            this.statusLabel.setVisibility(BindingAdaptersKt.toVisibility(enabledFlag));
        }
        if ((dirtyFlags & 3080L) != 0) {
            this.loadingBar.setVisibility(BindingAdaptersKt.toVisibility(loading1));
        }
        if ((dirtyFlags & 2568L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, freeCreditText);
        }
        if ((dirtyFlags & 2186L) != 0) {
            this.detailView.setModel(selectedItemAmountStepperViewModel);
        }
        // Child bindings are executed on every pass whether or not a mask matched, so their own
        // pending changes are flushed together with this binding.
        ViewDataBinding.executeBindingsOn(this.image);
        ViewDataBinding.executeBindingsOn(this.detailView);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in either child counts as pending.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.image.hasPendingBindings()) {
            return true;
        }
        if (this.detailView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough because 2048 is in every mask and already
            // covers any partial bits.
            this.mDirtyFlags = 2048;
        }
        // Children keep their own flags, so they are invalidated separately to rebind fully on the
        // next pass.
        this.image.invalidateAll();
        this.detailView.invalidateAll();
        this.requestRebind();
    }
}
