/*
 * Connects a ticket-details view model to a list, an error text and a pay-out button. The list's
 * layout and items come from the view model through helper adapters. The other four views follow
 * observable fields, each in its own slot. As in the other bindings, changes set bits in
 * mDirtyFlags, and executeBindings takes and clears them and writes only the affected views. The
 * button's click listener is attached in the constructor and reads the current view model when it
 * fires.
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
 * Binds the ticket details view model to activity_ticket_details: its children fill the list,
 * laid out by the view model's layout; below it the load error and the pay-out button of
 * redeemable winnings.
 */
public class ActivityTicketDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found by id at index 1 and is the only mapped view whose tag is left in
        // place.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.TextView errorView;
    @NonNull
    private final android.widget.Button payoutButton;
    // variables
    @Nullable
    private at.fensadex.app.ticketdetails.TicketDetailsViewModel mViewModel;

    /**
     * Bits: 0x1 is children, 0x2 the viewModel, 0x4 errorVisible, 0x8 errorMessage, 0x10
     * hasRedeemableWinnings, 0x20 buttonText, 0x40 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityTicketDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityTicketDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable slots: children 0, the view model 1, errorVisible 2, errorMessage 3,
        // hasRedeemableWinnings 4 and buttonText 5.
        super(bindingComponent, root, 6);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.errorView = (android.widget.TextView) bindings[3];
        this.payoutButton = (android.widget.Button) bindings[4];
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[2]).setTag(null);
        this.errorView.setTag(null);
        this.payoutButton.setTag(null);
        // the pay-out barcode of the ticket's redeemable winnings
        this.payoutButton.setOnClickListener(v -> {
            // Attached once in the constructor rather than in executeBindings; mViewModel is read
            // at click time, so a click with no view model does nothing.
            if (mViewModel != null) mViewModel.reloadTicket();
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings, so this single bit rewrites every
            // view.
            mDirtyFlags = 0x40L;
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
        // 1 is the viewModel variable id; other ids return false.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.ticketdetails.TicketDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable at.fensadex.app.ticketdetails.TicketDetailsViewModel ViewModel) {
        // Slot 1: property changes on the viewModel set bit 0x2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public at.fensadex.app.ticketdetails.TicketDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 6) {
            synchronized(this) {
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
            // Taking and clearing the flags under the lock lets changes during this pass mark bits
            // for the next one.
            mDirtyFlags = 0;
        }
        at.fensadex.app.ticketdetails.TicketDetailsViewModel vm = mViewModel;
        java.util.List<at.fensadex.app.viewmodel.BaseViewModel> value0 = null;

        // 0x43 is 0x40 | 0x2 | 0x1: children is reread on a full rebind, a new view model or a
        // change of the list field.
        if ((dirtyFlags & 0x43L) != 0) {
            // read viewModel.children
            androidx.databinding.ObservableField<java.util.List<at.fensadex.app.viewmodel.BaseViewModel>> observable0 = vm != null ? vm.getChildren() : null;
            updateRegistration(0, observable0);
            if (observable0 != null) {
                value0 = observable0.get();
            }
        }
        // 0x42 has no field bit, because the layout depends only on which view model is bound. A
        // null view model leaves the previous layout in place.
        if ((dirtyFlags & 0x42L) != 0) {
            if (vm != null) {
                at.fensadex.app.util.BindingAdaptersKt.setLayout(this.recyclerView, vm);
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // A null list, whether from no view model or an unset field, skips setItems and leaves
            // the previous items shown.
            if (value0 != null) {
                at.fensadex.app.util.BindingAdaptersKt.setItems(this.recyclerView, value0);
            }
        }
        // the view model's internal fields, under their compiled names
        if ((dirtyFlags & 0x46L) != 0) {
            // The error view takes its visibility from slot 2 and its text from slot 3, so either
            // can change alone; a missing field or view model hides it.
            androidx.databinding.ObservableBoolean errorVisible = vm != null ? vm.getErrorVisible$fensadex_app() : null;
            updateRegistration(2, errorVisible);
            this.errorView.setVisibility(errorVisible != null && errorVisible.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.ObservableField<String> errorMessage = vm != null ? vm.getErrorMessage$fensadex_app() : null;
            updateRegistration(3, errorMessage);
            this.errorView.setText(errorMessage != null ? errorMessage.get() : null);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.ObservableBoolean redeemable = vm != null ? vm.getHasRedeemableWinnings$fensadex_app() : null;
            updateRegistration(4, redeemable);
            // With no view model or with redeemable false, the pay-out button is GONE; it shows
            // only when the flag is true.
            this.payoutButton.setVisibility(redeemable != null && redeemable.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // 0x62 is 0x40 | 0x20 | 0x2, so the label is rewritten on a full rebind, a new view
            // model or a buttonText change.
            androidx.databinding.ObservableField<String> buttonText = vm != null ? vm.getButtonText$fensadex_app() : null;
            updateRegistration(5, buttonText);
            this.payoutButton.setText(buttonText != null ? buttonText.get() : null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.children
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.errorVisible
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): viewModel.hasRedeemableWinnings
        flag 5 (0x20L): viewModel.buttonText
        flag 6 (0x40L): null
    flag mapping end*/
}
