/*
 * Ties a LoyaltyRegistrationViewModel to the registration form in both directions. executeBindings
 * copies six observable fields into the views, while three inverse listeners, attached on the
 * first full rebind, copy typed names and the check box state back into the view model as the user
 * edits. Slots 0 to 5 watch one field each and slot 6 watches the view model, so a field change
 * re-reads only that field, unless the view model was replaced or a full rebind is due. The
 * confirm button, the labelText view and the privacy view each get a click listener whose id picks
 * the view-model action in onItemClick.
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
 * Binds a LoyaltyRegistrationViewModel to the registration form: first and last name and the terms
 * check box are two-way bound, birth date and e-mail are shown, and the confirm button, enabled by
 * submitEnabled, submits the registration.
 */
public class FragmentLoyaltyUserRegistrationBinding extends DetailFormBinding implements at.fensadex.app.events.listener.ClickListener.ClickAction {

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
    /**
     * Id 2, attached to labelText, calls openAgbPage.
     */
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Id 3, attached to privacyView, calls openPrivacyPage.
     */
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The one view this class holds itself, from slot 10, used only as a click target.
     */
    private final android.view.View privacyView;
    /**
     * Copies inputField's text into firstName on each edit.
     */
    private final androidx.databinding.InverseBindingListener inputFieldAttrChanged;
    /**
     * Copies secondInputField's text into lastName.
     */
    private final androidx.databinding.InverseBindingListener secondInputFieldAttrChanged;
    /**
     * Copies the check box state into agbChecked.
     */
    private final androidx.databinding.InverseBindingListener checkBoxAttrChanged;

    /**
     * Bits: 0x1 is firstName, 0x2 is lastName, 0x4 is birthDateText, 0x8 is email, 0x10 is agbChecked, 0x20 is submitEnabled, 0x40 the viewModel, 0x80 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoyaltyUserRegistrationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 is only untagged, slots 1 to 9 go to the base class, and slot 10
        // goes to privacyView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentLoyaltyUserRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two EditTexts at slots 7 and 8 share a type, so swapping them would compile yet bind
        // first and last name to the wrong fields.
        super(bindingComponent, root, 7
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        ((android.view.View) bindings[2]).setTag(null);
        ((android.view.View) bindings[3]).setTag(null);
        ((android.view.View) bindings[4]).setTag(null);
        ((android.view.View) bindings[5]).setTag(null);
        ((android.view.View) bindings[6]).setTag(null);
        ((android.view.View) bindings[7]).setTag(null);
        ((android.view.View) bindings[8]).setTag(null);
        ((android.view.View) bindings[9]).setTag(null);
        this.privacyView = (android.view.View) bindings[10];
        this.privacyView.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 select the cases in onItemClick; changing one changes which action its
        // view triggers.
        mCallback1 = new at.fensadex.app.events.listener.ClickListener(this, 1);
        mCallback2 = new at.fensadex.app.events.listener.ClickListener(this, 2);
        mCallback3 = new at.fensadex.app.events.listener.ClickListener(this, 3);
        inputFieldAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // viewModel.firstName.set(inputField.getText().toString())
                java.lang.String value = inputField.getText().toString();
                // The current viewModel is read at edit time, so listeners built once keep working
                // after setViewModel; with none set, the edit is dropped.
                at.fensadex.app.viewmodel.LoyaltyRegistrationViewModel vm = viewModel;
                if (vm != null) {
                    // Setting firstName notifies slot 0, which sets bit 0x1 and schedules a pass
                    // that writes the same text back to inputField.
                    vm.getFirstName().set(value);
                }
            }
        };
        secondInputFieldAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // viewModel.lastName.set(secondInputField.getText().toString())
                java.lang.String value = secondInputField.getText().toString();
                at.fensadex.app.viewmodel.LoyaltyRegistrationViewModel vm = viewModel;
                if (vm != null) {
                    vm.getLastName().set(value);
                }
            }
        };
        checkBoxAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // viewModel.agbChecked.set(checkBox.isChecked())
                boolean value = checkBox.isChecked();
                at.fensadex.app.viewmodel.LoyaltyRegistrationViewModel vm = viewModel;
                if (vm != null) {
                    // This notifies slot 4 and sets 0x10; the next pass calls setChecked with the
                    // state the box already has, which CompoundButton ignores.
                    vm.getAgbChecked().set(value);
                }
            }
        };
        // All callbacks and inverse listeners exist before the first pass is requested, and that
        // pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is in every mask below, so the first pass reads all six fields and attaches
            // every listener.
            mDirtyFlags = 0x80L;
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
            // Another type throws ClassCastException; null is accepted and clears the view model.
            setViewModel((at.fensadex.app.viewmodel.LoyaltyRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Writes the viewModel field that the inverse listeners and onItemClick read at event time.
     */
    @Override
    public void setViewModel(@Nullable at.fensadex.app.viewmodel.LoyaltyRegistrationViewModel ViewModel) {
        // Slot 6: property changes on the viewModel set bit 0x40.
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 7) {
            synchronized(this) {
                // Example: agbChecked notifies slot 4, 1L << 4 = 0x10, and only mask 0xd0 contains
                // it, so the next pass touches just the check box.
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
        // One read into a local keeps the null check and the call on the same object.
        at.fensadex.app.viewmodel.LoyaltyRegistrationViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        // Any id other than 1, 2 or 3 does nothing.
        switch (sourceId) {
            case 1:
                vm.submitRegistration();
                break;
            case 2:
                vm.openAgbPage();
                break;
            case 3:
                vm.openPrivacyPage();
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.fensadex.app.viewmodel.LoyaltyRegistrationViewModel vm = viewModel;
        // Defaults for a missing view model or field: null texts and false booleans, so without a
        // view model the confirm button ends up disabled and the box unchecked.
        java.lang.String value0 = null;
        java.lang.String value1 = null;
        java.lang.String value2 = null;
        java.lang.String value3 = null;
        boolean value4 = false;
        boolean value5 = false;

        // 0xc1 = 0x1 | 0x40 | 0x80: firstName changed, a new view model was set, or a full rebind
        // is due.
        if ((dirtyFlags & 0xc1L) != 0) {
            // read viewModel.firstName
            androidx.databinding.ObservableField<java.lang.String> observable0 = vm != null ? vm.getFirstName() : null;
            // Registering each field as it is read moves the slot to the current view model's
            // field; a null removes the old registration.
            updateRegistration(0, observable0);
            if (observable0 != null) {
                value0 = observable0.get();
            }
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            // read viewModel.lastName
            androidx.databinding.ObservableField<java.lang.String> observable1 = vm != null ? vm.getLastName() : null;
            updateRegistration(1, observable1);
            if (observable1 != null) {
                value1 = observable1.get();
            }
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            // read viewModel.birthDateText
            androidx.databinding.ObservableField<java.lang.String> observable2 = vm != null ? vm.getBirthDateText() : null;
            updateRegistration(2, observable2);
            if (observable2 != null) {
                value2 = observable2.get();
            }
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            // read viewModel.email
            androidx.databinding.ObservableField<java.lang.String> observable3 = vm != null ? vm.getEmail() : null;
            updateRegistration(3, observable3);
            if (observable3 != null) {
                value3 = observable3.get();
            }
        }

        // 0xd0 = 0x10 | 0x40 | 0x80; each mask follows this pattern of one field bit plus 0x40 and
        // 0x80.
        if ((dirtyFlags & 0xd0L) != 0) {
            // read viewModel.agbChecked
            androidx.databinding.ObservableBoolean observable4 = vm != null ? vm.getAgbChecked() : null;
            updateRegistration(4, observable4);
            if (observable4 != null) {
                value4 = observable4.get();
            }
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            // read viewModel.submitEnabled
            androidx.databinding.ObservableBoolean observable5 = vm != null ? vm.getSubmitEnabled() : null;
            updateRegistration(5, observable5);
            if (observable5 != null) {
                value5 = observable5.get();
            }
        }
        // Listeners are attached once, on a full rebind; they look up the viewModel when fired.
        if ((dirtyFlags & 0x80L) != 0) {
            // setViewModel's 0x40 fails this test, so a view model swap keeps the same listeners
            // attached.
            this.confirmButton.setOnClickListener(mCallback1);
            this.labelText.setOnClickListener(mCallback2);
            this.privacyView.setOnClickListener(mCallback3);
            // The three nulls leave the before, on and after text-change hooks unset; only the
            // inverse listener is installed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInputField, null, null, null, secondInputFieldAttrChanged);
            // The null is the plain checked-change listener; only the agbChecked inverse listener
            // is attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // TextViewBindingAdapter.setText leaves the text alone when it already matches, so the
            // echo from inputFieldAttrChanged does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, value0);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInputField, value1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // birthDateText and email only flow into the views; no inverse listener exists for
            // descriptionText or subtitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, value2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, value3);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.checkBox.setChecked(value4);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // submitEnabled is only read here; this binding never writes it back.
            this.confirmButton.setEnabled(value5);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.firstName
        flag 1 (0x2L): viewModel.lastName
        flag 2 (0x4L): viewModel.birthDateText
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.agbChecked
        flag 5 (0x20L): viewModel.submitEnabled
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
