/*
 * Binds a LoyaltyViewModel to the loyalty profile screen in two directions. From the model, ten
 * observed slots each set one dirty bit: four texts and saveEnabled, the view model, and four
 * check states including hasPurse. executeBindings then refreshes only the views whose mask meets
 * the bits it takes. Toward the model, three ClickListener callbacks route taps by source id
 * through onItemClick, and check-change listeners write box state back. Both directions read
 * mViewModel when they run, so a later setViewModel retargets them without new listeners.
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
 * Binds a LoyaltyViewModel to the loyalty profile: user name, e-mail and description texts, and the
 * save button, enabled by saveEnabled, which saves the profile; the reward and newsletter check boxes
 * write their choice back, and the conditions and deactivate entries open their pages and dialog.
 */
public class ActivityLoyaltyProfileBinding extends ActionButtonBinding3 implements at.fensadex.app.events.listener.ClickListener.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    /**
     * These five views are not passed to ActionButtonBinding3; they are cast from indices 8 to 12
     * of the array that mapBindings fills.
     */
    private final android.widget.CompoundButton freeTicketBox;
    private final android.widget.CompoundButton freeAmountBox;
    private final android.widget.CompoundButton optinBox;
    private final android.view.View termsView;
    private final android.view.View deactivateButton;

    /**
     * Bits: 0x1 is userName, 0x2 is email, 0x4 is description, 0x8 is saveEnabled, 0x10 the viewModel, 0x20 a full rebind,
     * 0x40 freeTicket, 0x80 freeAmount, 0x100 optin, 0x200 hasPurse.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoyaltyProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told of 13 views, with the root at index 0, while the super constructor
        // gets 10, the number of observed slots onFieldChange accepts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityLoyaltyProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
                , (at.fensadex.app.ui.widget.ActionButton) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        ((android.view.View) bindings[2]).setTag(null);
        ((android.view.View) bindings[3]).setTag(null);
        ((android.view.View) bindings[4]).setTag(null);
        ((android.view.View) bindings[5]).setTag(null);
        ((android.view.View) bindings[6]).setTag(null);
        ((android.view.View) bindings[7]).setTag(null);
        this.freeTicketBox = (android.widget.CompoundButton) bindings[8];
        this.freeAmountBox = (android.widget.CompoundButton) bindings[9];
        this.optinBox = (android.widget.CompoundButton) bindings[10];
        this.termsView = (android.view.View) bindings[11];
        this.deactivateButton = (android.view.View) bindings[12];
        for (int i = 8; i < 13; i++) ((android.view.View) bindings[i]).setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 come back to onItemClick, where they select save, terms and
        // deactivate.
        mCallback1 = new at.fensadex.app.events.listener.ClickListener(this, 1);
        mCallback2 = new at.fensadex.app.events.listener.ClickListener(this, 2);
        mCallback3 = new at.fensadex.app.events.listener.ClickListener(this, 3);
        // Sets 0x20, a full rebind, before any view model is set, so every block then runs with a
        // null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
            setViewModel((at.fensadex.app.viewmodel.LoyaltyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable at.fensadex.app.viewmodel.LoyaltyViewModel ViewModel) {
        // Slot 4: property changes on the viewModel set bit 0x10.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        // notifyPropertyChanged tells the binding's own listeners, and requestRebind schedules
        // executeBindings to pick up bit 0x10.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 10) {
            synchronized(this) {
                // For example, a change to optin, slot 8, sets 1L << 8, which is 0x100.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId picks the clicked view; a null viewModel ignores the click.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Read at click time, so the tap goes to whichever view model is set then.
        at.fensadex.app.viewmodel.LoyaltyViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        // An id other than 1 to 3 matches no case and does nothing.
        switch (sourceId) {
            case 1:
                vm.saveProfile();
                break;
            case 2:
                vm.openTerms();
                break;
            case 3:
                vm.showDeactivateDialog();
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock, so changes that arrive while binding mark
            // the next pass.
            mDirtyFlags = 0;
        }
        at.fensadex.app.viewmodel.LoyaltyViewModel vm = mViewModel;
        java.lang.String value0 = null;
        java.lang.String value1 = null;
        java.lang.String value2 = null;
        boolean value3 = false;

        // Mask 0x31 is userName's bit 0x1 plus the view model 0x10 and the full rebind 0x20; the
        // next three masks follow the same pattern with 0x2, 0x4 and 0x8.
        if ((dirtyFlags & 0x31L) != 0) {
            // read viewModel.userName
            androidx.databinding.ObservableField<java.lang.String> observable0 = vm != null ? vm.getUserName() : null;
            // Registering on each pass moves the slot listener to the current field, so a replaced
            // view model stops reaching this binding.
            updateRegistration(0, observable0);
            if (observable0 != null) {
                value0 = observable0.get();
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // read viewModel.email
            androidx.databinding.ObservableField<java.lang.String> observable1 = vm != null ? vm.getEmail() : null;
            updateRegistration(1, observable1);
            if (observable1 != null) {
                value1 = observable1.get();
            }
        }

        if ((dirtyFlags & 0x34L) != 0) {
            // read viewModel.description
            androidx.databinding.ObservableField<java.lang.String> observable2 = vm != null ? vm.getDescription() : null;
            updateRegistration(2, observable2);
            if (observable2 != null) {
                value2 = observable2.get();
            }
        }

        if ((dirtyFlags & 0x38L) != 0) {
            // read viewModel.saveEnabled
            androidx.databinding.ObservableBoolean observable3 = vm != null ? vm.getSaveEnabled() : null;
            updateRegistration(3, observable3);
            if (observable3 != null) {
                value3 = observable3.get();
            }
        }
        // These four fields are read on every pass, but each is registered and applied only when
        // its own mask meets the bits.
        androidx.databinding.ObservableBoolean freeTicket = vm != null ? vm.getFreeTicket() : null;
        androidx.databinding.ObservableBoolean freeAmount = vm != null ? vm.getFreeAmount() : null;
        androidx.databinding.ObservableBoolean optin = vm != null ? vm.getOptin() : null;
        androidx.databinding.ObservableBoolean hasPurse = vm != null ? vm.getHasPurse() : null;
        // 0x70 is freeTicket's 0x40 with 0x10 and 0x20; for example, a freeTicket change alone
        // sets 0x40, so only this box is refreshed.
        if ((dirtyFlags & 0x70L) != 0) {
            updateRegistration(6, freeTicket);
            setChecked(this.freeTicketBox, freeTicket);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            updateRegistration(7, freeAmount);
            setChecked(this.freeAmountBox, freeAmount);
        }
        if ((dirtyFlags & 0x130L) != 0) {
            updateRegistration(8, optin);
            setChecked(this.optinBox, optin);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            updateRegistration(9, hasPurse);
            // A null or false hasPurse hides the amount box with GONE, so it takes no space.
            this.freeAmountBox.setVisibility(hasPurse != null && hasPurse.get() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Listeners are attached once, on a full rebind; they look up the viewModel when fired.
        if ((dirtyFlags & 0x20L) != 0) {
            // On the first pass the boxes were already set above, before these listeners exist, so
            // the initial values cause no write back.
            this.actionButton.setOnClickListener(mCallback1);
            this.termsView.setOnClickListener(mCallback2);
            this.deactivateButton.setOnClickListener(mCallback3);
            // A tick the view model already holds is not written back.
            this.freeTicketBox.setOnCheckedChangeListener((box, checked) -> {
                at.fensadex.app.viewmodel.LoyaltyViewModel model = mViewModel;
                if (model != null && model.getFreeTicket().get() != checked) model.setFreeTicket(checked);
            });
            this.freeAmountBox.setOnCheckedChangeListener((box, checked) -> {
                at.fensadex.app.viewmodel.LoyaltyViewModel model = mViewModel;
                if (model != null && model.getFreeAmount().get() != checked) model.setFreeAmount(checked);
            });
            this.optinBox.setOnCheckedChangeListener((box, checked) -> {
                at.fensadex.app.viewmodel.LoyaltyViewModel model = mViewModel;
                // No comparison is made here: ObservableBoolean.set notifies only when the value
                // changes, so an echo from setChecked raises no new change on slot 8.
                if (model != null) model.getOptin().set(checked);
            });
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // value0 stays null when the model or its field is absent, and it is still passed to
            // the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, value0);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, value1);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, value2);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // A false saveEnabled, or a null view model, leaves the save button disabled.
            this.actionButton.setEnabled(value3);
        }
    }
    private static void setChecked(android.widget.CompoundButton box, androidx.databinding.ObservableBoolean value) {
        // A null observable reads as unchecked; the box is written only when it differs from that
        // value.
        boolean checked = value != null && value.get();
        if (box.isChecked() != checked) box.setChecked(checked);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.saveEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
