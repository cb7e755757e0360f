/*
 * Binds a PayoutAmountViewModel to a single EditText in both directions: the model's amountText
 * ObservableField is pushed into the field, and user edits are written back through an
 * InverseBindingListener. Setting the model or changing amountText raises bits in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, re-registers on the
 * current amountText and refreshes the text. The watcher is attached only on the full pass that
 * invalidateAll triggers, and the constructor schedules that pass.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.viewmodel.PayoutAmountViewModel;

public class EditTextBinding2 extends EditTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout root;

    public EditTextBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots from the root's views: 0 holds the root RelativeLayout and 1
        // the EditText. sIncludes and sViewsWithIds are null, so nothing is mapped by include or
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EditTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            ,(EditText) bindings[1]
        );
        this.inputField.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // setRootTag ties the binding to the root view; invalidateAll then replaces the all-ones
        // start value of dirtyFlags with 0x4 and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }
    private boolean onChangeViewModel(PayoutAmountViewModel ViewModel, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets bit 0x1; other ids return false and
        // request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(ObservableField<String> Text, int fieldId) {
        // A set on amountText notifies with fieldId 0 and sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PayoutAmountViewModel) object, fieldId);
            case 1 :
                return onChangeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 1 is handled; other ids return false.
            if (1 == variableId) {
                setViewModel((PayoutAmountViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(PayoutAmountViewModel ViewModel) {
        // Slot 0 moves to the new model, dropping the listener on any previous one, before the
        // model is stored.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during the pass sets a
            // new bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PayoutAmountViewModel viewModel = this.viewModel;
        String textViewModelAmountTextGet = null;

        // 0x7 = model 0x1 | text 0x2 | full 0x4, so any pending bit re-reads amountText.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    // read viewModel != null ? viewModel.getAmountText() : null
                    ObservableField<String> viewModelAmountText = null;
                    if (viewModel != null) {
                        // read viewModel.getAmountText()
                        viewModelAmountText = viewModel.getAmountText();
                    }
                // Slot 1 follows the current amountText, or is cleared when the model or field is
                // null, so sets on a replaced field stop reaching this binding.
                updateRegistration(1, viewModelAmountText);


                if (viewModelAmountText != null) {
                    // read viewModel.amountText.get()
                    textViewModelAmountTextGet = viewModelAmountText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, textViewModelAmountTextGet);
        }
        // Only invalidateAll sets 0x4, so the watcher is attached on the full pass rather than on
        // each text change.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // writes the edited text back into viewModel.amountText
        private InverseBindingListener textWatcher = new InverseBindingListener() {
            // On each user edit, reads the EditText's string and sets it into
            // viewModel.amountText; the write is skipped when the model or its amountText is null.
            @Override
            public void onChange(){
                    // Inverse of viewModel.amountText.get()
                String viewModelAmountText = TextViewBindingAdapter.getTextString(inputField);
                // viewModel.amountText != null
                boolean viewModelAmountTextJavaLangObjectNull = false;
                // viewModel
                PayoutAmountViewModel viewModel = EditTextBinding2.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.amountText
                    ObservableField<String> viewModelAmountText1 = viewModel.getAmountText();

                    viewModelAmountTextJavaLangObjectNull = (viewModelAmountText1) != (null);
                    if (viewModelAmountTextJavaLangObjectNull) {


                        viewModelAmountText1.set(((String) (viewModelAmountText)));
                    }
                }
            }
        };
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
