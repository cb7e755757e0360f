/*
 * Binds a DashboardViewModel to a layout with three state icons and a confirm button. Setting the
 * model, or a change in any of the four observables it exposes, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes those bits and re-reads only the observables they
 * select. It moves the change listeners to whatever observables the model currently returns, then
 * writes icon resource ids, the button's enabled state and, on a full rebind, its click listener.
 * A confirm click asks the model to open the purse.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;
import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.DashboardViewModel;

public class ConditionsBinding extends AbstractConditionsBinding implements ClickListener.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are found by resource id and stored in slots 5 to 10 of
        // the bindings array. Slot 0 is the root, and slots 1 to 4 are the bound views the
        // constructor casts and untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView9, 5);
        sViewsWithIds.put(R.id.btnCondition1, 6);
        sViewsWithIds.put(R.id.btnCondition2, 7);
        sViewsWithIds.put(R.id.btnCondition3, 8);
        sViewsWithIds.put(R.id.text3, 9);
        sViewsWithIds.put(R.id.text4, 10);
    }

    private final LinearLayout rootLayout;

    /**
     * Created once in the constructor and attached to the confirm button only when bit 32 is set,
     * which only invalidateAll sets.
     */
    private final View.OnClickListener clickListener;

    // bit set of bindings that still have to be applied
    private long mDirtyFlags = -1;

    public ConditionsBinding(DataBindingComponent component, View root) {
        // Eleven slots: the root, four bound views and six views found by id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private ConditionsBinding(DataBindingComponent component, View root,
                              @NonNull Object[] bindings) {
        // 5 is the number of local observable slots, 0 to 4, shared by updateRegistration and
        // onFieldChange. The view casts follow the superclass constructor's parameter order, not
        // slot order.
        super(component, root, 5
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (Button) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
        );
        // These views were located through their tags by mapBindings; the tags are cleared now
        // that the views are held in fields.
        this.confirmButton.setTag(null);
        this.purseIcon.setTag(null);
        this.payoutIcon.setTag(null);
        this.lockIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        // Marks everything dirty, so the first pass attaches the click listener even before a
        // model is set. With no model, that pass writes icon id 0 and disables the button.
        invalidateAll();
    }

    /**
     * Slot 3, the model. Property id 0 is the id a whole-object change arrives with. Bit 8 is in
     * all four read masks, so every observable is re-read and re-registered. Other property ids
     * are ignored and return false.
     */
    private boolean onChangeViewModel(DashboardViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the settingsCompleted observable. Bit 4 is only in mask 0x2c, so only the
     * button's enabled state is rewritten.
     */
    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds the purse-icon observable registered in executeBindings. Bit 1 is only in mask
     * 0x29, so only the purse icon is redrawn.
     */
    private boolean onChangeCondition1(ObservableInt Condition1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the payout-icon observable. Bit 2 is only in mask 0x2a.
     */
    private boolean onChangeCondition2(ObservableInt Condition2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the lock-icon observable. Bit 16 is only in mask 0x38.
     */
    private boolean onChangeCondition3(ObservableInt Condition3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeCondition1((ObservableInt) object, fieldId);
            case 1:
                return onChangeCondition2((ObservableInt) object, fieldId);
            case 2:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModel((DashboardViewModel) object, fieldId);
            case 4:
                return onChangeCondition3((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setModel((DashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable DashboardViewModel ViewModel) {
        // Registering in slot 3 moves the listener off the previous model, so a replaced model
        // stops causing rebinds. A null model leaves the slot empty.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // copy the field so a concurrent change cannot null it between check and call
        DashboardViewModel ViewModel = this.viewModel;
        boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.openPurseAndClose();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock. A change arriving during this pass then
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardViewModel ViewModel = this.viewModel;

        // A default is only written to a view under the same mask that would have read its value.
        // An unrelated change therefore never resets a view to 0 or false.
        int ViewModelPurseIconG = 0;
        int ViewModelPayoutIconG = 0;

        boolean EnabledGet = false;

        int ViewModelLockIconG = 0;

        if (((dirtyFlags & 0x3f) != 0)) {

            // 0x29 is 32|8|1: full rebind, new model or a purse-icon change. Example: a purse-icon
            // change alone gives flags 1; 1 & 0x29 is nonzero, while 1 & 0x2a, 1 & 0x2c and 1 &
            // 0x38 are all zero.
            if (((dirtyFlags & 0x29) != 0)) {
                ObservableInt ViewModelPurseIcon = null;
                if (ViewModel != null) {
                    ViewModelPurseIcon = ViewModel.getPurseIcon();
                }
                // Re-registering on each pass follows the observable the model now returns;
                // passing null drops the old listener.
                updateRegistration(0, ViewModelPurseIcon);

                if (ViewModelPurseIcon != null) {
                    ViewModelPurseIconG = ViewModelPurseIcon.get();
                }
            }

            // 0x2a is 32|8|2.
            if (((dirtyFlags & 0x2a) != 0)) {
                ObservableInt ViewModelPayoutIcon = null;
                if (ViewModel != null) {
                    ViewModelPayoutIcon = ViewModel.getPayoutIcon();
                }
                updateRegistration(1, ViewModelPayoutIcon);

                if (ViewModelPayoutIcon != null) {
                    ViewModelPayoutIconG = ViewModelPayoutIcon.get();
                }
            }

            // 0x2c is 32|8|4; the value read here drives the confirm button's enabled state.
            if (((dirtyFlags & 0x2c) != 0)) {
                ObservableBoolean ViewModelSettingsCompleted = null;
                if (ViewModel != null) {
                    ViewModelSettingsCompleted = ViewModel.getSettingsCompleted();
                }
                updateRegistration(2, ViewModelSettingsCompleted);

                if (ViewModelSettingsCompleted != null) {
                    EnabledGet = ViewModelSettingsCompleted.get();
                }
            }

            // 0x38 is 32|16|8.
            if (((dirtyFlags & 0x38) != 0)) {
                ObservableInt ViewModelLockIcon = null;
                if (ViewModel != null) {
                    ViewModelLockIcon = ViewModel.getLockIcon();
                }
                updateRegistration(4, ViewModelLockIcon);

                if (ViewModelLockIcon != null) {
                    ViewModelLockIconG = ViewModelLockIcon.get();
                }
            }
        }

        if ((dirtyFlags & 0x2c) != 0) {
            this.confirmButton.setEnabled(EnabledGet);
        }
        if ((dirtyFlags & 0x20) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x29) != 0) {
            // The ints are passed as image resource ids; with no model or no observable they stay
            // 0.
            BindingAdaptersKt.setImageResourceId(this.purseIcon, ViewModelPurseIconG);
        }
        if ((dirtyFlags & 0x2a) != 0) {
            BindingAdaptersKt.setImageResourceId(this.payoutIcon, ViewModelPayoutIconG);
        }
        if ((dirtyFlags & 0x38) != 0) {
            BindingAdaptersKt.setImageResourceId(this.lockIcon, ViewModelLockIconG);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 32 and drops any others. Since 32 is in every mask, the next pass
            // rewrites all views anyway.
            mDirtyFlags = 32;
        }
        requestRebind();
    }
}
