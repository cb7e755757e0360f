/*
 * Binds a reward-selection layout to a LoyaltyViewModel2: two check boxes, a claim button, a
 * formatted description, an icon dimmed by availability and a progress bar. Observable changes and
 * setViewModel OR bits into mDirtyFlags and request a rebind; executeBindings then takes the bits,
 * re-reads and re-registers each observable in its slot and updates only the views whose masks
 * match. User input flows back through three listener objects created in the constructor, each
 * forwarding to onItemChecked or onItemClick with its ordinal, which call the view model's setters
 * or claimReward. Those listeners are attached only on a full rebind.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import at.fensadex.app.R;
import at.fensadex.app.events.listener.CheckedChangeListener;
import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.LoyaltyViewModel2;

/**
 * Implements both callback interfaces so that one binding object receives the events of all three
 * listener objects and tells them apart by the ordinal each was created with.
 */
public class RewardSelectionBinding extends ButtonBinding implements CheckedChangeListener.CheckedAction, ClickListener.ClickAction  {

    /**
     * Null because the layout includes no other layouts; only the toolbar container is mapped by
     * id, to slot 8 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarContainer, 8);
    }
    // views
    private final ConstraintLayout constraintLayout;
    private final LinearLayout linearLayout;
    private final TextView rewardDescView;
    private final CheckBox firstCheckBox;
    private final CheckBox secondCheckBox;
    private final ImageView iconView;
    private final ProgressBar progressBar;
    // listeners
    private final CompoundButton.OnCheckedChangeListener secondCheckListener;
    private final View.OnClickListener clickListener;
    private final CompoundButton.OnCheckedChangeListener firstCheckListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the single
     * full-rebind bit 128.
     */
    private long mDirtyFlags = -1L;

    public RewardSelectionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private RewardSelectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange.
        super(bindingComponent, view, 7
                , (Button) bindings[6]
                , (android.view.View) bindings[8]
        );
        // Clears the tags mapBindings used to find each view; setRootTag then marks the root with
        // this binding.
        this.button.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.rewardDescView = (TextView) bindings[2];
        this.rewardDescView.setTag(null);
        this.firstCheckBox = (CheckBox) bindings[3];
        this.firstCheckBox.setTag(null);
        this.secondCheckBox = (CheckBox) bindings[4];
        this.secondCheckBox.setTag(null);
        this.iconView = (ImageView) bindings[5];
        this.iconView.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        setRootTag(view);
        // Ordinals 1 and 2 are the values onItemChecked switches on and 3 is passed to
        // onItemClick; the listeners are built before invalidateAll so they exist when the first
        // pass attaches them.
        this.secondCheckListener = new CheckedChangeListener(this, 2);
        this.clickListener = new ClickListener(this, 3);
        this.firstCheckListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }
    /**
     * Each handler ORs one bit under the lock when the whole observable changed (fieldId 0) and
     * returns true to request a rebind: slot 0 sets 1, slot 1 sets 2, slot 2 sets 4, slot 3 sets
     * 8, slot 4 sets 16, slot 5 sets 32, slot 6 sets 64. Other property ids return false.
     */
    private boolean onViewModelChanged(LoyaltyViewModel2 viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onCheckedFlagChanged(ObservableField<Boolean> checkedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onEnabledFlagChanged(ObservableField<Boolean> enabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onRewardCountChanged(ObservableBoolean rewardCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onSecondaryCountChanged(ObservableBoolean secondaryCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onSelectionChanged(ObservableField<Boolean> selectionFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onRewardDescChanged(ObservableField<String> rewardDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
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
                return this.onEnabledFlagChanged((ObservableField<Boolean>) object, fieldId);
            }
            case 1: {
                return this.onViewModelChanged((LoyaltyViewModel2) object, fieldId);
            }
            case 2: {
                return this.onRewardCountChanged((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return this.onRewardDescChanged((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return this.onSecondaryCountChanged((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return this.onSelectionChanged((ObservableField<Boolean>) object, fieldId);
            }
            case 6: {
                return this.onCheckedFlagChanged((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean bVariableSet = true;
        if (1 == variableId) {
            setViewModel((LoyaltyViewModel2) variable);
        }
        else {
            bVariableSet = false;
        }
        return bVariableSet;
    }
    @Override
    public void setViewModel(LoyaltyViewModel2 ViewModel) {
        // Moves slot 1's listener to the new view model; a null argument leaves it empty and the
        // next pass binds false or null everywhere.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        // Bit 2 is in every read mask (131, 134, 138, 146, 162, 194), so a new view model
        // refreshes every view; only the listener attachment, which needs bit 128, is skipped.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int ordinal, View view) {
        final LoyaltyViewModel2 viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.claimReward();
        }
    }
    @Override
    public final void onItemChecked(int ordinal, CompoundButton view, boolean checked) {
        // Ordinal 1 comes from the first check box and writes the free-ticket selection, ordinal 2
        // from the second and the free-amount selection. The view model is read at event time, so
        // replacing it needs no new listeners.
        switch (ordinal) {
            case 1: {
                final LoyaltyViewModel2 viewModel = this.viewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.setFreeTicketSelected(checked);
                }
                break;
            }
            case 2: {
                final LoyaltyViewModel2 viewModel1 = this.viewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull1 = viewModel1 != null;
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.setFreeAmountSelected(checked);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step lets a change that arrives during
            // binding set a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final LoyaltyViewModel2 viewModel = this.viewModel;
        boolean selectionValid = false;
        float javaLangObjectLinearLayoutFloat = 0;
        boolean enabledFlagGet = false;
        boolean rewardCountGet = false;
        boolean secondaryCountGet = false;
        boolean loadingGet = false;
        boolean notLoading = false;
        String rewardDescText = null;
        ObservableField<Boolean> enabledFlag = null;
        ObservableBoolean rewardCount = null;
        ObservableField<String> rewardDesc = null;
        ObservableBoolean secondaryCount = null;
        ObservableField<Boolean> viewModelSelectionValid = null;
        ObservableField<Boolean> viewModelLoading = null;
        // 255 covers all eight bits, so any set bit enters the read block; each inner mask is 128
        // + 2 + that observable's own bit.
        if ((dirtyFlags & 255L) != 0) {
            if ((dirtyFlags & 131L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enabledFlag
                    enabledFlag = viewModel.getAvailable();
                }
                this.updateRegistration(0, enabledFlag);
                // read viewModel.enabledFlag.get()
                enabledFlagGet = ViewDataBinding.safeUnbox((enabledFlag != null) ? enabledFlag.get() : null);
                if ((dirtyFlags & 131L) != 0) {
                    dirtyFlags |= (enabledFlagGet ? 512 : 256);
                }
                // Worked case: availability true gives alpha 1.0; false or null gives 0.3, which
                // dims the icon.
                javaLangObjectLinearLayoutFloat = (enabledFlagGet ? 1.0f : 0.3f);
            }
            if ((dirtyFlags & 134L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rewardCount
                    rewardCount = viewModel.getFreeAmountSelected();
                }
                this.updateRegistration(2, rewardCount);
                // read viewModel.rewardCount.get()
                rewardCountGet = (rewardCount != null) ? rewardCount.get() : false;
            }
            if ((dirtyFlags & 138L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rewardDesc
                    rewardDesc = viewModel.getSubtitle();
                }
                this.updateRegistration(3, rewardDesc);
                // read viewModel.rewardDesc.get()
                final String rewardDescGet = (rewardDesc != null) ? rewardDesc.get() : null;
                // The description is the resource string formatted with the subtitle as its
                // argument, even when the subtitle is null.
                rewardDescText = rewardDescView.getResources().getString(R.string.loyalty_reward_selection_label_reward_desc, rewardDescGet);
            }
            if ((dirtyFlags & 146L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondaryCount
                    secondaryCount = viewModel.getFreeTicketSelected();
                }
                this.updateRegistration(4, secondaryCount);
                // read viewModel.secondaryCount.get()
                secondaryCountGet = (secondaryCount != null) ? secondaryCount.get() : false;
            }
            if ((dirtyFlags & 162L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectionValid
                    viewModelSelectionValid = viewModel.getSelectionValid();
                }
                this.updateRegistration(5, viewModelSelectionValid);
                // read viewModel.selectionValid.get()
                selectionValid = ViewDataBinding.safeUnbox((viewModelSelectionValid != null) ? viewModelSelectionValid.get() : null);
            }
            if ((dirtyFlags & 194L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                this.updateRegistration(6, viewModelLoading);
                // read viewModel.loading.get()
                loadingGet = ViewDataBinding.safeUnbox((viewModelLoading != null) ? viewModelLoading.get() : null);
                // read !viewModel.loading.get()
                notLoading = ViewDataBinding.safeUnbox(!loadingGet);
            }
        }
        if ((dirtyFlags & 162L) != 0) {
            // Enabled state follows getSelectionValid alone, independent of loading.
            this.button.setEnabled(selectionValid);
        }
        if ((dirtyFlags & 194L) != 0) {
            // setOnClick installs the click listener and makes the button clickable only while
            // loading is false; the progress bar is shown for the same loading value.
            ViewBindingAdapter.setOnClick(this.button, this.clickListener, notLoading);
            this.progressBar.setVisibility(BindingAdaptersKt.toVisibility(loadingGet));
        }
        if ((dirtyFlags & 138L) != 0) {
            TextViewBindingAdapter.setText(this.rewardDescView, rewardDescText);
        }
        if ((dirtyFlags & 146L) != 0) {
            // The first box mirrors getFreeTicketSelected and the second getFreeAmountSelected,
            // the same pairs their listeners write to. setChecked only changes a box whose state
            // differs, so a tap echoed back through the view model does not fire the listener
            // again.
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, secondaryCountGet);
        }
        if ((dirtyFlags & 128L) != 0) {
            // Listeners are attached only when bit 128 is set, that is after invalidateAll; passes
            // triggered by a new view model leave them in place.
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, this.firstCheckListener, (InverseBindingListener) null);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, this.secondCheckListener, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 134L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, rewardCountGet);
        }
        if ((dirtyFlags & 131L) != 0) {
            // The second box's enabled state and the icon's alpha both follow availability, so
            // both change together.
            this.secondCheckBox.setEnabled(enabledFlagGet);
            // View.setAlpha needs API level 11 or higher, hence the check on the build level.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.iconView.setAlpha(javaLangObjectLinearLayoutFloat);
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this binding's own flags decide whether work is
        // pending.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough because bit 128 is in every mask and already
            // covers any partial bits.
            this.mDirtyFlags = 128;
        }
        this.requestRebind();
    }
}
