/*
 * Binds a PurseInfoBarViewModel to a container with two labels: the balance text goes to
 * titleLabel, and the free-credit text and visibility flag drive subtitleLabel. Bits of dirtyFlags
 * mark which of the view model and its three observables changed. executeBindings clears them in
 * one step, rereads only the matching observables and updates only the affected views.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.PurseInfoBarViewModel;

public class StatusLabelsBinding extends ItemBinding3 {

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
    private final LinearLayout container;
    @NonNull
    private final TextView titleLabel;
    @NonNull
    private final TextView subtitleLabel;
    /**
     * Bits follow registration slots: 0x1 view model, 0x2 visibility flag, 0x4 slot 2 and 0x8 slot
     * 3, with 0x10 as the full-refresh bit. Slot 2, handled by onChangeSubtitle, holds the balance
     * text shown in titleLabel, and slot 3, handled by onChangeTitle, holds the free-credit text
     * shown in subtitleLabel.
     */
    private long dirtyFlags = -1;

    public StatusLabelsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Three views are mapped: index 0 is the container, 1 the title label and 2 the subtitle
        // label.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private StatusLabelsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // This 4 counts observable slots, local field ids 0 to 3, which is one more than the view
        // count.
        super(bindingComponent, view, 4);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleLabel = (TextView) bindings[1];
        this.titleLabel.setTag(null);
        this.subtitleLabel = (TextView) bindings[2];
        this.subtitleLabel.setTag(null);
        setRootTag(view);
        // dirty flag
        invalidateAll();
    }


    /**
     * Routes by registration slot; each handler returns true only for field id 0, the
     * all-properties id, which sets its bit and lets the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((PurseInfoBarViewModel) object, fieldId);
            case 1:
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(PurseInfoBarViewModel object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeVisible(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }


    /**
     * Only variable id 1 is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((PurseInfoBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PurseInfoBarViewModel ViewModel) {
        // Slot 0 is re-registered so the previous view model stops notifying; 0x1 is in every
        // mask, so a new model refreshes both labels and the visibility.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take and clear the flags atomically so changes arriving mid-pass start a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        PurseInfoBarViewModel item = this.viewModel;
        // values
        boolean enabledVmFreeCreditVisibleGet = false;
        String titleLabelVmBalanceTextGetG = null;
        String subtitleLabelVmFreeCreditTextGetG = null;
        // observables
        ObservableBoolean itemFreeCreditVisible = null;
        ObservableField<String> itemBalanceText = null;
        ObservableField<String> itemFreeCreditText = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // item.freeCreditVisible.get()
            if ((dirtyFlags & 0x13L) != 0) {
                PurseInfoBarViewModel vm = this.viewModel;
                boolean vmJavaNull = (vm != null);
                if (vmJavaNull) {
                    // item.getFreeCreditVisible()
                    itemFreeCreditVisible = vm.getFreeCreditVisible();
                }
                // Registering a null field unregisters the old one; with no view model the flag
                // reads false and both texts stay null.
                updateRegistration(1, itemFreeCreditVisible);

                if (itemFreeCreditVisible != null) {
                    // item.freeCreditVisible.get()
                    enabledVmFreeCreditVisibleGet = itemFreeCreditVisible.get();
                }
            }
            // item.balanceText.get()
            if ((dirtyFlags & 0x15L) != 0) {
                PurseInfoBarViewModel vm = this.viewModel;
                boolean vmJavaNull = (vm != null);
                if (vmJavaNull) {
                    // item.getBalanceText()
                    itemBalanceText = vm.getBalanceText();
                }
                updateRegistration(2, itemBalanceText);

                if (itemBalanceText != null) {
                    // item.balanceText.get()
                    titleLabelVmBalanceTextGetG = itemBalanceText.get();
                }
            }
            // item.freeCreditText.get()
            if ((dirtyFlags & 0x19L) != 0) {
                PurseInfoBarViewModel vm = this.viewModel;
                boolean vmJavaNull = (vm != null);
                if (vmJavaNull) {
                    // item.getFreeCreditText()
                    itemFreeCreditText = vm.getFreeCreditText();
                }
                updateRegistration(3, itemFreeCreditText);

                if (itemFreeCreditText != null) {
                    // item.freeCreditText.get()
                    subtitleLabelVmFreeCreditTextGetG = itemFreeCreditText.get();
                }
            }
        }
        // Worked case: a new balance text sets 0x4; only 0x4 & 0x15 is nonzero, so titleLabel
        // alone is updated while subtitleLabel's text and visibility stay as they were.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, titleLabelVmBalanceTextGetG);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleLabel, subtitleLabelVmFreeCreditTextGetG);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Visibility follows the free-credit flag through BindingAdaptersKt.toVisibility and
            // is set separately from the subtitle text, even when that text is null.
            this.subtitleLabel.setVisibility(BindingAdaptersKt.toVisibility(enabledVmFreeCreditVisibleGet));
        }
    }

    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left means a requested rebind has not run yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask, so this single bit makes the next pass reread all three
            // observables and set every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
