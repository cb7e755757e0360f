/*
 * Keeps a form of a summary label, a text input and a submit button in step with a
 * RecoveryCodeViewModel. The view model and its three observables each own one bit of dirtyFlags.
 * setViewModel and the change callbacks set bits and request a rebind, and executeBindings later
 * clears them and refreshes only the views whose masks match. Typed text flows back into the view
 * model's second part through textChangeListener, and a button click reaches confirmRestoreCode
 * through onItemClick.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.viewmodel.RecoveryCodeViewModel;

public class InputFormBinding extends FormBaseBinding implements at.fensadex.app.events.listener.ClickListener.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView summaryLabel;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    /**
     * Inverse half of the two-way text binding: each text change writes the input's string into
     * the view model's second part, and with no view model or no field the text is dropped. That
     * set marks bit 0x4, and TextViewBindingAdapter skips the echoing setText when the text
     * already matches, so the round trip does not loop.
     */
    private InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String internalInput = TextViewBindingAdapter.getTextString(mInput);
            RecoveryCodeViewModel vm = mViewModel;
            boolean viewModelJavaNull = (vm != null);
            if (viewModelJavaNull) {
                ObservableField<String> vmFirstPartGet = vm.getSecondPart();
                boolean vmFirstPartJavaNull = (vmFirstPartGet != null);
                if (vmFirstPartJavaNull) {
                    vmFirstPartGet.set(internalInput);
                }
            }
        }
    };
    /**
     * Begins with every bit set until the constructor's invalidateAll replaces it with 0x10. Bit 1
     * << id belongs to local field id: 0x1 is the view model, 0x2 the first part, 0x4 the second
     * part and 0x8 the confirm-enabled flag, while 0x10 is the full-refresh bit.
     */
    private long dirtyFlags = -1;

    public InputFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Four views are mapped: index 0 is the root layout, 1 the summary label, 2 the input and
        // 3 the submit button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private InputFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // This 4 counts observable slots (local field ids 0 to 3), not views; the button and input
        // passed up here are read back below as the inherited mSubmitButton and mInput.
        super(bindingComponent, view, 4
                , (Button) bindings[3]
                , (EditText) bindings[2]
        );
        this.mSubmitButton.setTag(null);
        this.mInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryLabel = (TextView) bindings[1];
        this.summaryLabel.setTag(null);
        setRootTag(view);
        // listeners
        clickListener = new at.fensadex.app.events.listener.ClickListener(this, 1);
        // dirty flag
        invalidateAll();
    }


    /**
     * Dispatches a notification by the local field id its observable was registered under; true
     * means a flag was set and the base class schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((RecoveryCodeViewModel) object, fieldId);
            case 1:
                return onChangeFirstText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSecondText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(RecoveryCodeViewModel object, int fieldId) {
        // Only field id 0, the all-properties id that ObservableField and ObservableBoolean send
        // on set, marks the binding dirty; notices about a single named property are ignored.
        switch (fieldId) {
            case 0:
                // Synchronized because observables may notify from other threads while
                // executeBindings reads and clears the flags.
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeFirstText(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSecondText(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }


    /**
     * Only variable id 1 is accepted; any other id returns false so the caller knows it was not
     * applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((RecoveryCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecoveryCodeViewModel ViewModel) {
        // Re-registering slot 0 drops the listener on the previous view model, and null just
        // unregisters it, so an old model can no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Override of ClickAction reached through the ClickListener built in the constructor; position
     * and view are ignored, and without a view model nothing happens.
     */
    @Override
    public final void onItemClick(int position, View view) {
        RecoveryCodeViewModel vm = mViewModel;
        boolean viewModelJavaNull = (vm != null);
        if (viewModelJavaNull) {
            vm.confirmRestoreCode();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so a change arriving mid-pass sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        RecoveryCodeViewModel viewModel = mViewModel;
        // values
        boolean enabledVmConfirmEnabledGet = false;
        String summaryLabelVmFirstPartGetG = null;
        String mInputVmSecondPartGetG = null;
        // observables
        ObservableField<String> viewModelFirstPart = null;
        ObservableField<String> viewModelSecondPart = null;
        ObservableBoolean viewModelConfirmEnabled = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // viewModel.firstPart.get()
            if ((dirtyFlags & 0x13L) != 0) {
                RecoveryCodeViewModel vm = viewModel;
                boolean vmJavaNull = (vm != null);
                if (vmJavaNull) {
                    // viewModel.getFirstPart()
                    viewModelFirstPart = vm.getFirstPart();
                }
                // Registering even a null field unregisters the previous one, so after a
                // view-model swap only the new model's fields can dirty the view; every mask
                // includes 0x1, so a swap rereads all three.
                updateRegistration(1, viewModelFirstPart);

                if (viewModelFirstPart != null) {
                    // viewModel.firstPart.get()
                    summaryLabelVmFirstPartGetG = viewModelFirstPart.get();
                }
            }
            // viewModel.secondPart.get()
            if ((dirtyFlags & 0x15L) != 0) {
                RecoveryCodeViewModel vm = viewModel;
                boolean vmJavaNull = (vm != null);
                if (vmJavaNull) {
                    // viewModel.getSecondPart()
                    viewModelSecondPart = vm.getSecondPart();
                }
                updateRegistration(2, viewModelSecondPart);

                if (viewModelSecondPart != null) {
                    // viewModel.secondPart.get()
                    mInputVmSecondPartGetG = viewModelSecondPart.get();
                }
            }
            // viewModel.confirmEnabled.get()
            if ((dirtyFlags & 0x19L) != 0) {
                RecoveryCodeViewModel vm = viewModel;
                boolean vmJavaNull = (vm != null);
                if (vmJavaNull) {
                    // viewModel.getConfirmEnabled()
                    viewModelConfirmEnabled = vm.getConfirmEnabled();
                }
                updateRegistration(3, viewModelConfirmEnabled);

                if (viewModelConfirmEnabled != null) {
                    // viewModel.confirmEnabled.get()
                    enabledVmConfirmEnabledGet = viewModelConfirmEnabled.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mSubmitButton.setEnabled(enabledVmConfirmEnabledGet);
        }
        // Listeners are attached only on a full refresh (bit 0x10), which the constructor
        // guarantees for the first pass; later view-model swaps set only 0x1 and do not reattach
        // them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mSubmitButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.mInput, null, null, null, textChangeListener);
        }
        // Worked case: after typing, only 0x4 is set; 0x4 & 0x19 and 0x4 & 0x13 are both 0, so
        // only this setText runs and the button and summary label stay untouched.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mInput, mInputVmSecondPartGetG);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.summaryLabel, summaryLabelVmFirstPartGetG);
        }
    }

    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough because 0x10 is in every mask, so the next pass
        // refreshes all views and reattaches the listeners.
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
