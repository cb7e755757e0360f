/*
 * Binds a RecoveryCodeViewModel2 to a settings screen with a switch, a text view and two buttons.
 * It links the switch and the text two ways: executeBindings copies shareEnabled and
 * recoveryCodeText into the views, and the two InverseBindingListener fields write user edits back
 * into those same observables. One button's enabled state is shareEnabled && codeValid and the
 * save button's is !loading, while a save click calls share on the view model. Dirty bits are 0x1
 * shareEnabled, 0x2 recoveryCodeText, 0x4 the view model, 0x8 codeValid, 0x10 loading and 0x20
 * full invalidation, and executeBindings adds 0x40 or 0x80 for one pass only.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.viewmodel.RecoveryCodeViewModel2;

/**
 * Implements ClickAction so the single ClickListener on the save button reaches onItemClick.
 */
public class SettingsBinding extends ScrollContentBinding implements ClickListener.ClickAction {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(at.fensadex.app.R.id.containerTop, 5);
        sViewsWithIds.put(at.fensadex.app.R.id.separator1, 6);
        sViewsWithIds.put(at.fensadex.app.R.id.scrollView, 7);
        sViewsWithIds.put(at.fensadex.app.R.id.separator2, 8);
        // Maps five layout views to slots 5 to 9 by id; the remaining slots come from the layout
        // through mapBindings.
        sViewsWithIds.put(at.fensadex.app.R.id.containerButton, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.shareEnabled
            boolean res = switchView.isChecked();
            // viewModel
            at.fensadex.app.viewmodel.RecoveryCodeViewModel2 viewModel = SettingsBinding.this.viewModel;
            // viewModel.shareEnabled
            androidx.databinding.ObservableBoolean shareEnabled = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // If either the view model or its shareEnabled field is missing, the toggle is not
            // stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                shareEnabled = viewModel.getShareEnabled();

                if (shareEnabled != null) {
                    // viewModel.shareEnabled.set(booleanValue)
                    shareEnabled.set(res);
                }
            }
        }
    };
    @Nullable
    private androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.recoveryCodeText
            java.lang.String res = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView);
            // viewModel
            at.fensadex.app.viewmodel.RecoveryCodeViewModel2 viewModel = SettingsBinding.this.viewModel;
            // viewModel.recoveryCodeText
            androidx.databinding.ObservableField<java.lang.String> recoveryCodeText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                recoveryCodeText = viewModel.getRecoveryCodeText();

                if (recoveryCodeText != null) {
                    // viewModel.recoveryCodeText.set(res)
                    recoveryCodeText.set(res);
                }
            }
        }
    };
    @NonNull
    private final android.widget.Button saveButton;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat switchView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public SettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the five observed local fields handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The save button and the switch are held here, not in the superclass, because this class
        // alone wires their listener and checked state.
        this.saveButton = (android.widget.Button) bindings[2];
        this.saveButton.setTag(null);
        this.switchView = (androidx.appcompat.widget.SwitchCompat) bindings[3];
        this.switchView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ClickListener(this, 1);
        // Schedules the first bind, which also attaches both inverse listeners under bit 0x20.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits, which is harmless since 0x20 is in every mask used
                // in executeBindings.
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
        // Only variable id 1 is accepted; other ids return false and leave the binding unchanged.
        if (1 == variableId) {
            setViewModel((RecoveryCodeViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecoveryCodeViewModel2 ViewModel) {
        // Observes the new view model as local field 2, replacing the old registration, so its
        // notifications reach onFieldChange case 2.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 shareEnabled, 1 recoveryCodeText, 2
        // the view model, 3 codeValid, 4 loading.
        switch (localFieldId) {
            case 0 :
                return onChangeFlagOne((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((at.fensadex.app.viewmodel.RecoveryCodeViewModel2) object, fieldId);
            case 3 :
                return onChangeFlagThree((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeFlagTwo((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(at.fensadex.app.viewmodel.RecoveryCodeViewModel2 ViewModel, int fieldId) {
        // Only field id 0, meaning a whole-object change, marks the binding dirty; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagOne(androidx.databinding.ObservableBoolean FlagOne, int fieldId) {
        // Bit 0x1 falls in mask 0x2d for the close button and in mask 0x25 for the switch's
        // checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagTwo(androidx.databinding.ObservableBoolean FlagTwo, int fieldId) {
        // Bit 0x10 falls only in mask 0x34, which enables or disables the save button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        // Bit 0x2 falls only in mask 0x26, so only the text view's content is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagThree(androidx.databinding.ObservableBoolean FlagThree, int fieldId) {
        // Bit 0x8 falls in mask 0x2d, so shareEnabled is read again, because whether codeValid
        // matters depends on it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock leaves any change that arrives during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.fensadex.app.viewmodel.RecoveryCodeViewModel2 viewModel = this.viewModel;
        boolean viewModelShareEnabledGet = false;
        java.lang.String viewModelRecoveryCodeText = null;
        boolean notViewModelLoadingGet = false;
        boolean viewModelCodeValidGet = false;
        boolean viewModelShareEnabledGetViewModelCodeValidGet = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x2d includes codeValid's bit 0x8 as well, because the close button's state can
            // only be computed once shareEnabled is known.
            if ((dirtyFlags & 0x2dL) != 0) {
                androidx.databinding.ObservableBoolean viewModelShareEnabled = null;
                if (viewModel != null) {
                    // read viewModel.shareEnabled
                    viewModelShareEnabled = viewModel.getShareEnabled();
                }
                updateRegistration(0, viewModelShareEnabled);

                // read viewModel.shareEnabled.get()
                viewModelShareEnabledGet = viewModelShareEnabled != null ? viewModelShareEnabled.get() : false;
                // codeValid is only read while sharing is enabled
                if(viewModelShareEnabledGet) {
                        // The 0x80 and 0x40 bits exist only in this local copy and choose the
                        // branch below; only 0x80 leads to a read of codeValid.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Mask 0x26 combines the text, the view model and full invalidation.
            if ((dirtyFlags & 0x26L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelRecoveryCodeText1 = null;
                if (viewModel != null) {
                    // read viewModel.recoveryCodeText
                    viewModelRecoveryCodeText1 = viewModel.getRecoveryCodeText();
                }
                updateRegistration(1, viewModelRecoveryCodeText1);

                // read viewModel.recoveryCodeText.get()
                viewModelRecoveryCodeText = viewModelRecoveryCodeText1 != null ? viewModelRecoveryCodeText1.get() : null;
            }
            // Mask 0x34 combines loading, the view model and full invalidation; a missing view
            // model or field counts as not loading, which enables the save button.
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(4, viewModelLoading);

                // read !viewModel.loading.get()
                notViewModelLoadingGet = !(viewModelLoading != null ? viewModelLoading.get() : false);
            }
        }
        // Example: with shareEnabled true and codeValid changed to false, bit 0x8 runs the block
        // above, sets 0x80, reads false here and disables the close button; with shareEnabled
        // false only 0x40 is set and codeValid is not read.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.ObservableBoolean viewModelCodeValid = null;
            if (viewModel != null) {
                // read viewModel.codeValid
                viewModelCodeValid = viewModel.getCodeValid();
            }
            // Observes codeValid as slot 3, but only in passes where shareEnabled was true.
            updateRegistration(3, viewModelCodeValid);

            // read viewModel.codeValid.get()
            viewModelCodeValidGet = viewModelCodeValid != null ? viewModelCodeValid.get() : false;
        }

        if ((dirtyFlags & 0x2dL) != 0) {
            // read viewModel.shareEnabled.get() ? viewModel.codeValid.get() : false
            viewModelShareEnabledGetViewModelCodeValidGet = viewModelShareEnabledGet ?
                viewModelCodeValidGet : false;
            // The close button is enabled only when both shareEnabled and codeValid are true, and
            // a missing view model leaves it disabled.
            this.closeButton.setEnabled(viewModelShareEnabledGetViewModelCodeValidGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.saveButton.setEnabled(notViewModelLoadingGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener and both inverse listeners are attached only on a full
            // invalidation, since they never change.
            this.saveButton.setOnClickListener(mCallback10);
            // Passes a null OnCheckedChangeListener so that checkedListener alone hears toggles.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Mask 0x25 leaves out codeValid's bit 0x8, so a codeValid change does not reset the
            // switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, viewModelShareEnabledGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Passes null when the view model or its text field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelRecoveryCodeText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        at.fensadex.app.viewmodel.RecoveryCodeViewModel2 viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel.share()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Any click calls share, whatever the source id, as long as a view model is bound.
        if (viewModelJavaLangObjectNull) {
            viewModel.share();
        }
    }
}
