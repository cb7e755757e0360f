/*
 * Binds a PurseBalanceViewModel to three TextViews under a RelativeLayout root: total balance,
 * payable balance, and free credit. The free-credit view is also shown or hidden depending on
 * whether its value is null. The view model and its three ObservableFields each take a local field
 * slot. A change marks that slot's bit, and executeBindings then rereads and redraws only the
 * views whose masks match. setViewModel replaces the model, re-registers slot 0 and schedules a
 * rebind. The three field slots are re-registered during executeBindings.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.PurseBalanceViewModel;

public class TipHeaderBinding extends DialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, only the four tagged views, the root and three TextViews, are mapped into
     * bindings slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    public TipHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to the superclass is the count of local observable slots (0 to 3) that
     * onFieldChange switches over.
     */
    private TipHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings fills every view.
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
     * Sets only bit 0x10. Because each mask in executeBindings includes 0x10, every section
     * rereads its value and redraws its view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * The localFieldId matches the slot given to updateRegistration: 0 is the view model, 1 the
     * total balance field, 2 the payable balance field, 3 the free credit field. Any other id
     * returns false and nothing is marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PurseBalanceViewModel) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeBadge((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed. This sets bit 0x1, which is part of all three
     * masks, so every view is refreshed. Other field ids are ignored.
     */
    private boolean onChangeViewModel(PurseBalanceViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 when the total balance field changes. Only the 0x13 mask contains it, so only
     * mboundView1 is redrawn.
     */
    private boolean onChangeTitle(ObservableField<String> ViewModelTotalBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for the payable balance field. Only the 0x15 mask, and so only mboundView2,
     * reacts.
     */
    private boolean onChangeSubtitle(ObservableField<String> ViewModelPayableBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8 for the free credit field. Only the 0x19 mask reacts, refreshing mboundView3's
     * text and visibility.
     */
    private boolean onChangeBadge(ObservableField<String> ViewModelFreeCredit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 1 is recognized; it is cast to PurseBalanceViewModel and set. Any other id
     * returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((PurseBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters here. Slot 0 is re-registered so changes on the new model reach
     * onChangeViewModel, and the stored model is replaced. Bit 0x1 is then set so all three
     * sections reread it, observers are notified of property 1, and a rebind is scheduled.
     */
    public void setViewModel(PurseBalanceViewModel ViewModel) {
        // Passing null removes any listener on slot 0 instead of registering one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the dirty bits, then rereads only the matching values. It re-registers
     * each observable it reads and writes only the affected views. Example: if only 0x4 is set,
     * then 0x4 & 0x13 and 0x4 & 0x19 are zero while 0x4 & 0x15 is nonzero, so only the payable
     * balance is read and only mboundView2 changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a change arriving during the rest of this run sets fresh
        // bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurseBalanceViewModel ViewModel = this.viewModel;
        boolean viewModelFreeCreditNonEmpty = false;
        ObservableField<String> viewModelPayableBalance = null;
        ObservableField<String> viewModelTotalBalance = null;
        String viewModelPayableBalanceGet = null;
        ObservableField<String> viewModelFreeCredit = null;
        String viewModelFreeCreditGet = null;
        String viewModelTotalBalanceGet = null;

        // Mask 0x13 covers the view model, the total balance field, and the all bit.
        if ((dirtyFlags & 0x13L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.totalBalance
                    viewModelTotalBalance = ViewModel.getTotalBalance();
                }
                // Runs even when the model is null. Registering null drops the old listener on
                // slot 1, and the text is then set to null.
                updateRegistration(1, viewModelTotalBalance);


                if (viewModelTotalBalance != null) {
                    // read viewModel.totalBalance.get()
                    viewModelTotalBalanceGet = viewModelTotalBalance.get();
                }
        }
        // Mask 0x15 covers the view model, the payable balance field, and the all bit.
        if ((dirtyFlags & 0x15L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.payableBalance
                    viewModelPayableBalance = ViewModel.getPayableBalance();
                }
                updateRegistration(2, viewModelPayableBalance);


                if (viewModelPayableBalance != null) {
                    // read viewModel.payableBalance.get()
                    viewModelPayableBalanceGet = viewModelPayableBalance.get();
                }
        }
        // Mask 0x19 covers the view model, the free credit field, and the all bit. The flag for
        // visibility is true only when the free credit value is non-null, so an empty but non-null
        // string still counts as present.
        if ((dirtyFlags & 0x19L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.freeCredit
                    viewModelFreeCredit = ViewModel.getFreeCredit();
                }
                updateRegistration(3, viewModelFreeCredit);


                if (viewModelFreeCredit != null) {
                    // read viewModel.freeCredit.get()
                    viewModelFreeCreditGet = viewModelFreeCredit.get();
                }


                // read !((viewModel.freeCredit.get()) == (null))
                viewModelFreeCreditNonEmpty = !((viewModelFreeCreditGet) == (null));
        }
        // Views are written only after every value has been read, and each write uses the same
        // mask as the read that fed it.
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelTotalBalanceGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelPayableBalanceGet);
        }
        // Text and visibility are set together from the same free credit reading, so they cannot
        // disagree after a pass.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelFreeCreditGet);
            this.mboundView3.setVisibility(BindingAdaptersKt.toVisibility(viewModelFreeCreditNonEmpty));
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.totalBalance
        flag 2 (0x4L): viewModel.payableBalance
        flag 3 (0x8L): viewModel.freeCredit
        flag 4 (0x10L): all
    flag mapping end*/
}
