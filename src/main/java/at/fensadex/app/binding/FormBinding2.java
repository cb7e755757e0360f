/*
 * Connects a LoyaltyEmailViewModel2 to a form with an email field, a check box, a submit button, a
 * progress bar and a text view. The binding registers seven observables as local ids 0–6; the view
 * model itself is id 2. A change to one of them sets the matching bit in mDirtyFlags and asks for
 * a rebind. executeBindings then copies and clears the flags, re-reads only the observables whose
 * masks overlap the set bits and pushes those values to the views. Two inverse listeners write the
 * check box state and the field text back into the view model, and a click on the submit button
 * reaches onItemClick, which calls onSubmit.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import at.fensadex.app.R;

public class FormBinding2 extends CheckoutBinding implements at.fensadex.app.events.listener.ClickListener.ClickAction {

    /**
     * No layouts are included; the include table is left null.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the title and description view ids to binding slots 6–8. Those views have ids but no
     * bound values, so mapBindings finds them by id rather than by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 6);
        sViewsWithIds.put(R.id.txtDescription, 7);
        sViewsWithIds.put(R.id.txtDescription2, 8);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private final android.widget.ProgressBar progressBar;

    private final android.view.View.OnClickListener clickCallback;

    /**
     * Public entry point that collects the layout's views into a nine-slot array and passes it to
     * the private constructor.
     */
    public FormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {

        // Slots 0–5 come from tagged views in the layout and slots 6–8 from the ids in
        // sViewsWithIds, so the array size must cover the highest slot (8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,  Object[] bindings) {

        // The 7 is the number of observable slots this binding tracks, matching local ids 0–6 in
        // onFieldChange. The casts fix which slot holds which view, so they must follow the
        // layout's slot numbering.
        super(bindingComponent, root, 7,
                (Button) bindings[4], (CheckBox) bindings[3], (EditText) bindings[2], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6],
                (TextView) bindings[1]);

        // Clearing the tags that mapBindings used to locate these views leaves each view's tag
        // free for other code.
        this.submitButton.setTag(null);
        this.checkBox.setTag(null);
        this.inputField.setTag(null);
        // The root layout and the progress bar exist only in this binding and not in the parent
        // type, so they are kept in local fields.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.errorView.setTag(null);

        // Links this binding to the root view. The click callback created next uses source id 1,
        // which onItemClick receives as callbackArg.
        setRootTag(root);
        // listeners
        this.clickCallback = new at.fensadex.app.events.listener.ClickListener(this, 1);

        // invalidateAll sets only bit 0x80. Every mask in executeBindings contains that bit, so
        // the first pass reads every value and also installs both inverse listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero flag word means some change has not yet reached the views. The field starts as
        // all ones, but the constructor's invalidateAll replaces that with 0x80 before any bind.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs because 0x80 alone already forces every block in
            // executeBindings to run.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to one flag bit, 1 << id. By registration in executeBindings: 0 is
        // getNewsletterDescription, 1 getEmailRegistered, 2 the view model, 3 getLoading, 4
        // getNewsletterOptIn, 5 getSubmitting and 6 getEmail. Any unknown id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((at.fensadex.app.viewmodel.LoyaltyEmailViewModel2) object, fieldId);
            case 3 :
                return onChangeViewModelBusy((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        // Only fieldId 0 marks the value dirty. Returning true tells the base binding to schedule
        // a rebind; any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears in every per-value mask in executeBindings. A whole-view-model notification
     * therefore makes the next pass re-read all six observables.
     */
    private boolean onChangeViewModel(at.fensadex.app.viewmodel.LoyaltyEmailViewModel2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusy(ObservableBoolean ViewModelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts. Any other id leaves the binding
        // unchanged and reports false so the caller can try elsewhere.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.viewmodel.LoyaltyEmailViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(at.fensadex.app.viewmodel.LoyaltyEmailViewModel2 ViewModel) {
        // Moves the change listener from the previous view model to this one under local id 2, so
        // later notifications arrive as onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that variable 1 changed, then schedules the rebind
        // that the 0x4 bit asks for.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        boolean viewModelEnabledGet = false;
        at.fensadex.app.viewmodel.LoyaltyEmailViewModel2 viewModel = this.viewModel;
        java.lang.String viewModelDescriptionGet = null;
        boolean viewModelSubmittingGetBoolean = false;
        boolean viewModelBusyGet = false;
        boolean viewModelSubmittingGet = false;
        java.lang.String viewModelTitleGet = null;

        // 0xff covers all eight bits, so nothing is read when no flag is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: 0x85 is 0x1 (this field), 0x4 (view model) and 0x80 (full rebind). If only
            // getEmail's field changes, the flags are 0x40, and only the 0xc4 block and its view
            // update run.
            if ((dirtyFlags & 0x85L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
                    if (viewModel != null) {
                        viewModelName = viewModel.getNewsletterDescription();
                    }
                    // Registering on every read, even with null, drops the listener on a
                    // previously returned field, so a view model that swaps in a new field object
                    // is still observed.
                    updateRegistration(0, viewModelName);
                    if (viewModelName != null) {
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // With no view model or no field, the value stays false, and the submit button is
            // disabled below.
            if ((dirtyFlags & 0x86L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelEnabled = null;
                    if (viewModel != null) {
                        viewModelEnabled = viewModel.getEmailRegistered();
                    }
                    updateRegistration(1, viewModelEnabled);
                    if (viewModelEnabled != null) {
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
            }
            // getLoading drives the check box's checked state. checkedListener writes user toggles
            // back into the same field.
            if ((dirtyFlags & 0x8cL) != 0) {
                    androidx.databinding.ObservableBoolean viewModelBusy = null;
                    if (viewModel != null) {
                        viewModelBusy = viewModel.getLoading();
                    }
                    updateRegistration(3, viewModelBusy);
                    if (viewModelBusy != null) {
                        viewModelBusyGet = viewModelBusy.get();
                    }
            }
            if ((dirtyFlags & 0x94L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
                    if (viewModel != null) {
                        viewModelDescription = viewModel.getNewsletterOptIn();
                    }
                    updateRegistration(4, viewModelDescription);
                    if (viewModelDescription != null) {
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            // Without a view model or field, the submitting value stays false. The button is then
            // clickable, and the progress bar visibility comes from toVisibility(false).
            if ((dirtyFlags & 0xa4L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelSubmitting = null;
                    if (viewModel != null) {
                        viewModelSubmitting = viewModel.getSubmitting();
                    }
                    updateRegistration(5, viewModelSubmitting);
                    if (viewModelSubmitting != null) {
                        viewModelSubmittingGet = viewModelSubmitting.get();
                    }
                    // The inverted value feeds the button's clickable flag, while the raw value
                    // feeds the progress bar. While submitting is true, the button is not
                    // clickable.
                    viewModelSubmittingGetBoolean = !viewModelSubmittingGet;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getEmail();
                    }
                    updateRegistration(6, viewModelTitle);
                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        // Each view update uses the same mask as the read that produced its value, so a view
        // changes only when its source, the view model or the full-rebind bit is dirty.
        if ((dirtyFlags & 0x86L) != 0) {

            this.submitButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The library adapter sets the click listener and makes the button clickable only when
            // the inverted submitting value is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.submitButton, clickCallback, viewModelSubmittingGetBoolean);
            this.progressBar.setVisibility(at.fensadex.app.util.BindingAdaptersKt.toVisibility(viewModelSubmittingGet));
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelBusyGet);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, viewModelNameGet);
        }
        // The listeners do not depend on any view model value; they look up viewModel when an
        // event fires. For that reason they are installed only on the full-rebind bit.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
            // textListener is attached as the after-text-changed callback; the before and
            // on-change callbacks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The library setText leaves the field alone when its text already matches. That stops
            // textListener's write-back from causing a second text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelTitleGet);
        }
        // The text view receives getNewsletterOptIn's value; a null field shows null text.
        if ((dirtyFlags & 0x94L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorView, viewModelDescriptionGet);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the check box is toggled and copies its state into getLoading. A missing
            // view model or field drops the change. A successful set raises local id 3, bit 0x8,
            // and the next rebind pushes the same value back to the check box.
            boolean viewModelBusy = checkBox.isChecked();
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.busy != null
                boolean viewModelBusyJavaLangObjectNull = false;
                // viewModel
                at.fensadex.app.viewmodel.LoyaltyEmailViewModel2 viewModel = FormBinding2.this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    androidx.databinding.ObservableBoolean viewModelBusy1 = viewModel.getLoading();

                    viewModelBusyJavaLangObjectNull = (viewModelBusy1) != (null);
                    if (viewModelBusyJavaLangObjectNull) {




                        viewModelBusy1.set(((boolean) (viewModelBusy)));
                    }
                }
        }
    };
    /**
     * Runs after each text edit and copies the field's text into getEmail. A null view model or
     * field drops the edit. The set raises local id 6, bit 0x40, which rebinds the field with the
     * text it already shows.
     */
    private androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String viewModelTitle = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.Title
                androidx.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;
                // viewModel
                at.fensadex.app.viewmodel.LoyaltyEmailViewModel2 viewModel = FormBinding2.this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelTitle1 = viewModel.getEmail();

                    if (viewModelTitle1 != null) {
                        viewModelTitle1.set(viewModelTitle);
                    }
                }
        }
    };

    @Override
    public final void onItemClick(int callbackArg, android.view.View view) {


        // callbackArg is ignored because this binding creates only one click callback. Without a
        // bound view model the click does nothing.
        at.fensadex.app.viewmodel.LoyaltyEmailViewModel2 viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSubmit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
