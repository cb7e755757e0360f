/*
 * Drives the purse payout screen from a PursePayoutViewModel by handing sub-view-models to four
 * included child bindings and toggling a progress bar. Each of the five observable fields of the
 * view model has one slot and one dirty bit. setViewModel sets 0x20, which, like the full-rebind
 * bit 0x40, is part of every mask. executeBindings reads the dirty fields, passes each value to
 * its child binding and then executes the children in include order. invalidateAll,
 * hasPendingBindings and setLifecycleOwner fan out to the same four children.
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
 * Binds a PursePayoutViewModel to the payout screen: the balance bar, the amount input, the payout
 * and barcode buttons (included layouts fed from the view model's fields) and the progress bar.
 */
public class ActivityPursePayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // All four includes hang off the root (index 0) and land at indices 1 to 4. The two
        // item_button includes share one layout but become two separate bindings.
        sIncludes.setIncludes(0, new String[] {"item_purse_info_bar", "item_select_balance_keyboard", "item_button", "item_button"}, new int[] {1, 2, 3, 4}, new int[] {R.layout.item_purse_info_bar, R.layout.item_select_balance_keyboard, R.layout.item_button, R.layout.item_button});
        // There are no id-only views; the progress bar at index 5 is found by its tag.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ItemBinding3 balanceBar;
    /**
     * Each include is held as its child binding rather than as a view, and setViewModel on that
     * binding is how data reaches its views.
     */
    @NonNull
    private final EditTextBinding amountInput;
    @NonNull
    private final ImageTextBinding payoutButton;
    @NonNull
    private final ImageTextBinding barcodeButton;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // variables
    @Nullable
    private at.fensadex.app.viewmodel.PursePayoutViewModel mViewModel;

    /**
     * Bits: 0x1 is balanceState, 0x2 is amountInput, 0x4 is payoutButton, 0x8 is barcodeButton, 0x10 is loading, 0x20 the viewModel, 0x40 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityPursePayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 entries: the root, the four child bindings and the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPursePayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable slots: five view-model fields (slots 0 to 4) and the view model itself
        // (slot 5).
        super(bindingComponent, root, 6);
        this.balanceBar = (ItemBinding3) bindings[1];
        this.amountInput = (EditTextBinding) bindings[2];
        this.payoutButton = (ImageTextBinding) bindings[3];
        this.barcodeButton = (ImageTextBinding) bindings[4];
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        ((android.view.View) bindings[0]).setTag(null);
        // Links each child to this binding, so their rebind requests go through the parent.
        setContainedBinding((ItemBinding3) bindings[1]);
        setContainedBinding((EditTextBinding) bindings[2]);
        setContainedBinding((ImageTextBinding) bindings[3]);
        setContainedBinding((ImageTextBinding) bindings[4]);
        ((android.view.View) bindings[5]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x40 alone matches every mask, so all five fields are reread.
            mDirtyFlags = 0x40L;
        }
        ((ViewDataBinding) this.balanceBar).invalidateAll();
        ((ViewDataBinding) this.amountInput).invalidateAll();
        ((ViewDataBinding) this.payoutButton).invalidateAll();
        ((ViewDataBinding) this.barcodeButton).invalidateAll();
        // The children are fully invalidated before the rebind is requested, so the next pass
        // rewrites their views too.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in include order, and the first one with work makes the answer
        // true.
        if (((ViewDataBinding) this.balanceBar).hasPendingBindings()) {
            return true;
        }
        if (((ViewDataBinding) this.amountInput).hasPendingBindings()) {
            return true;
        }
        if (((ViewDataBinding) this.payoutButton).hasPendingBindings()) {
            return true;
        }
        if (((ViewDataBinding) this.barcodeButton).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.viewmodel.PursePayoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable at.fensadex.app.viewmodel.PursePayoutViewModel ViewModel) {
        // Slot 5: property changes on the viewModel set bit 0x20.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask contains 0x20, so a new view model, or null, brings every field in again
            // and re-registers slots 0 to 4.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public at.fensadex.app.viewmodel.PursePayoutViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so whatever lifecycle-aware data they bind is observed
        // against the same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        ((ViewDataBinding) this.balanceBar).setLifecycleOwner(lifecycleOwner);
        ((ViewDataBinding) this.amountInput).setLifecycleOwner(lifecycleOwner);
        ((ViewDataBinding) this.payoutButton).setLifecycleOwner(lifecycleOwner);
        ((ViewDataBinding) this.barcodeButton).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 6) {
            synchronized(this) {
                // Example: a new amountInput value fires slot 1 and sets 0x2. Only the 0x62 mask
                // matches, so only amountInput receives a new view model.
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
            // The bits are taken and cleared under the lock, and changes made during the pass set
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.fensadex.app.viewmodel.PursePayoutViewModel vm = mViewModel;
        at.fensadex.app.viewmodel.PurseInfoBarViewModel value0 = null;
        at.fensadex.app.viewmodel.PayoutAmountViewModel value1 = null;
        at.fensadex.app.viewmodel.ToggleButtonViewModel value2 = null;
        at.fensadex.app.viewmodel.RedFilledButtonItem value3 = null;
        boolean value4 = false;

        // 0x61 = full rebind 0x40 | view model 0x20 | balanceState 0x1; the other masks follow the
        // same pattern with bits 0x2 to 0x10.
        if ((dirtyFlags & 0x61L) != 0) {
            // read viewModel.balanceState
            androidx.databinding.ObservableField<at.fensadex.app.viewmodel.PurseInfoBarViewModel> observable0 = vm != null ? vm.getBalanceState() : null;
            // A null observable, for example when there is no view model, leaves slot 0
            // unregistered and value0 null, and that null is passed to the child.
            updateRegistration(0, observable0);
            if (observable0 != null) {
                value0 = observable0.get();
            }
        }

        if ((dirtyFlags & 0x62L) != 0) {
            // read viewModel.amountInput
            androidx.databinding.ObservableField<at.fensadex.app.viewmodel.PayoutAmountViewModel> observable1 = vm != null ? vm.getAmountInput() : null;
            updateRegistration(1, observable1);
            if (observable1 != null) {
                value1 = observable1.get();
            }
        }

        if ((dirtyFlags & 0x64L) != 0) {
            // read viewModel.payoutButton
            androidx.databinding.ObservableField<at.fensadex.app.viewmodel.ToggleButtonViewModel> observable2 = vm != null ? vm.getPayoutButton() : null;
            updateRegistration(2, observable2);
            if (observable2 != null) {
                value2 = observable2.get();
            }
        }

        if ((dirtyFlags & 0x68L) != 0) {
            // read viewModel.barcodeButton
            androidx.databinding.ObservableField<at.fensadex.app.viewmodel.RedFilledButtonItem> observable3 = vm != null ? vm.getBarcodeButton() : null;
            updateRegistration(3, observable3);
            if (observable3 != null) {
                value3 = observable3.get();
            }
        }

        if ((dirtyFlags & 0x70L) != 0) {
            // read viewModel.loading
            androidx.databinding.ObservableField<java.lang.Boolean> observable4 = vm != null ? vm.getLoading() : null;
            updateRegistration(4, observable4);
            if (observable4 != null) {
                // safeUnbox maps a null Boolean to false, which hides the progress bar.
                value4 = androidx.databinding.ViewDataBinding.safeUnbox(observable4.get());
            }
        }
        // All children receive their view models before any of them executes below.
        if ((dirtyFlags & 0x61L) != 0) {
            this.balanceBar.setViewModel(value0);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.amountInput.setViewModel(value1);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.payoutButton.setViewModel(value2);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.barcodeButton.setViewModel(value3);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.progressBar.setVisibility(value4 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The children are executed in include order after this binding's own writes, so each one
        // shows the value just handed to it.
        executeBindingsOn((ViewDataBinding) this.balanceBar);
        executeBindingsOn((ViewDataBinding) this.amountInput);
        executeBindingsOn((ViewDataBinding) this.payoutButton);
        executeBindingsOn((ViewDataBinding) this.barcodeButton);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.balanceState
        flag 1 (0x2L): viewModel.amountInput
        flag 2 (0x4L): viewModel.payoutButton
        flag 3 (0x8L): viewModel.barcodeButton
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
