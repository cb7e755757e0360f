/*
 * Connects a ManualInputViewModel to the restore screen in both directions. Text typed into
 * inputField is pushed into inputCode by inputFieldAttrChanged. Changes to inputCode and codeValid
 * come back through onFieldChange as bits 0x1 and 0x2, and executeBindings turns them into the
 * field's text and the first button's enabled state. A click on the first button reaches
 * onItemClick through restoreClick, which calls restorePurse on the view model held at that
 * moment.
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
 * Binds a ManualInputViewModel to the purse restore screen: the code field is two-way bound to
 * inputCode, and the restore button (the first) is enabled while the code is valid and restores the
 * purse with it.
 */
public class ActivityPurseRestoreBinding extends InputActionBinding implements at.fensadex.app.events.listener.ClickListener.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views; every view is found by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final androidx.databinding.InverseBindingListener inputFieldAttrChanged;
    /**
     * Built with this binding as its ClickAction and the number 1, and the same instance is
     * attached on every full rebind.
     */
    private final android.view.View.OnClickListener restoreClick = new at.fensadex.app.events.listener.ClickListener(this, 1);

    /**
     * Bits: 0x1 is inputCode, 0x2 is codeValid, 0x4 the viewModel, 0x8 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityPurseRestoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 entries: the root, the two buttons, the input field and a plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPurseRestoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: inputCode (0), codeValid (1) and the view model (2).
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.view.View) bindings[4]
        );
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        ((android.view.View) bindings[2]).setTag(null);
        ((android.view.View) bindings[3]).setTag(null);
        ((android.view.View) bindings[4]).setTag(null);
        setRootTag(root);
        // Created after the views are mapped because it reads inputField; executeBindings attaches
        // it to the field.
        inputFieldAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // viewModel.inputCode.set(inputField.getText().toString())
                java.lang.String value = inputField.getText().toString();
                // The current view model is looked up on each text change. With none set, the
                // typed text is not stored anywhere.
                at.fensadex.app.viewmodel.ManualInputViewModel vm = viewModel;
                if (vm != null) {
                    vm.getInputCode().set(value);
                }
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 matches both read masks and the listener step, so the first pass attaches the
            // listeners and writes the text and the button state.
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
            setViewModel((at.fensadex.app.viewmodel.ManualInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable at.fensadex.app.viewmodel.ManualInputViewModel ViewModel) {
        // Slot 2: property changes on the viewModel set bit 0x4.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both read masks, so a new view model rereads inputCode and codeValid and
            // re-registers their slots.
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
                // Example: typing fires inputFieldAttrChanged and inputCode changes, so slot 0
                // sets 0x1. In executeBindings only the 0xd mask matches that bit.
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
            // The bits are snapshotted and cleared under the lock, so a change made while binding
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.fensadex.app.viewmodel.ManualInputViewModel vm = viewModel;
        java.lang.String value0 = null;
        boolean value1 = false;

        // 0xd = full rebind 0x8 | view model 0x4 | inputCode 0x1.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.inputCode
            androidx.databinding.ObservableField<java.lang.String> observable0 = vm != null ? vm.getInputCode() : null;
            updateRegistration(0, observable0);
            if (observable0 != null) {
                value0 = observable0.get();
            }
        }

        // 0xe = 0x8 | 0x4 | codeValid 0x2. A null codeValid, or no view model, leaves value1 false
        // and disables the button.
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.codeValid
            androidx.databinding.ObservableField<java.lang.Boolean> observable1 = vm != null ? vm.getCodeValid() : null;
            updateRegistration(1, observable1);
            if (observable1 != null) {
                value1 = androidx.databinding.ViewDataBinding.safeUnbox(observable1.get());
            }
        }
        // Listeners are attached once, on a full rebind; they look up the viewModel when fired.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldAttrChanged);
            this.firstButton.setOnClickListener(restoreClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Writing back text the user just typed does not loop, because
            // TextViewBindingAdapter.setText returns without touching the field when the contents
            // are unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, value0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The restore button is enabled only while codeValid is true.
            this.firstButton.setEnabled(value1);
        }
    }

    @Override
    public void onItemClick(int position, android.view.View view) {
        // position and view are ignored, and with no view model set the click does nothing.
        if (viewModel != null) {
            viewModel.restorePurse();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.inputCode
        flag 1 (0x2L): viewModel.codeValid
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
