/*
 * Binds a PasscodeViewModel to the passcode screen: it shows the attempt label and shows or hides
 * the fingerprint icon with the fingerprint lock. Slot 0 watches attemptLabel, slot 1
 * fingerprintLock and slot 2 the view model; each change sets its bit and requests a rebind.
 * executeBindings takes the bits and updates only the views their masks meet. The title,
 * separator, passcode and fingerprint views are found by id and handed to
 * FingerprintPasscodeBinding with the icon, while the icon and the attempt text are also kept
 * here.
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
 * Binds a PasscodeViewModel to the passcode screen: the attempt label and, while the fingerprint
 * lock is on, the fingerprint icon.
 */
public class ActivityPasscodeBinding extends FingerprintPasscodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill indices 1 to 4; the icon at 5 and the attempt text at 6 have no entry here,
        // and mapBindings is asked for seven views with the root at 0.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.separatorView, 2);
        sViewsWithIds.put(R.id.passcodeView, 3);
        sViewsWithIds.put(R.id.fingerprintView, 4);
    }

    // views
    @NonNull
    private final android.widget.ImageView fingerprintIcon;
    @NonNull
    private final android.widget.TextView attemptView;

    /**
     * Bits: 0x1 is attemptLabel, 0x2 is fingerprintLock, 0x4 the viewModel, 0x8 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityPasscodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPasscodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (at.fensadex.app.ui.widget.FingerprintView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (at.fensadex.app.ui.widget.PasscodeView) bindings[3]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // The icon at index 5 is both passed to the super constructor and kept in this field.
        this.fingerprintIcon = (android.widget.ImageView) bindings[5];
        this.attemptView = (android.widget.TextView) bindings[6];
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[5]).setTag(null);
        ((android.view.View) bindings[6]).setTag(null);
        setRootTag(root);
        // Sets 0x8, so the first pass runs both blocks even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
            setViewModel((at.fensadex.app.viewmodel.PasscodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable at.fensadex.app.viewmodel.PasscodeViewModel ViewModel) {
        // Slot 2: property changes on the viewModel set bit 0x4.
        updateRegistration(2, ViewModel);
        // viewModel is inherited, and executeBindings reads the same field.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 3) {
            synchronized(this) {
                // For example, a fingerprintLock change, slot 1, sets 1L << 1, which is 0x2.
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
            // Taking and clearing the bits under the lock keeps a change that arrives mid-pass for
            // the next one.
            mDirtyFlags = 0;
        }
        at.fensadex.app.viewmodel.PasscodeViewModel vm = viewModel;
        java.lang.String value0 = null;
        boolean value1 = false;

        // Mask 0xd is attemptLabel's 0x1 plus the view model 0x4 and the full rebind 0x8; a
        // fingerprintLock change alone, 0x2, skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.attemptLabel
            androidx.databinding.ObservableField<java.lang.String> observable0 = vm != null ? vm.getAttemptLabel() : null;
            // Registering on each pass moves the slot 0 listener to the current field of the
            // current view model.
            updateRegistration(0, observable0);
            if (observable0 != null) {
                value0 = observable0.get();
            }
        }

        // Mask 0xe is fingerprintLock's 0x2 with 0x4 and 0x8.
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.fingerprintLock
            androidx.databinding.ObservableBoolean observable1 = vm != null ? vm.getFingerprintLock() : null;
            updateRegistration(1, observable1);
            if (observable1 != null) {
                value1 = observable1.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attemptView, value0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // value1 stays false when there is no view model or field, so the icon is GONE until a
            // lock is on.
            this.fingerprintIcon.setVisibility(value1 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.attemptLabel
        flag 1 (0x2L): viewModel.fingerprintLock
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
