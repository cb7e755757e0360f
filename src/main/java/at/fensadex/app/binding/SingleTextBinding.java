/*
 * Binds a lone TextView, which is the layout root, to the number-text field of a
 * TicketNumberViewModel. Slot 0 watches the model and slot 1 the text field, with dirty bits 0x1
 * and 0x2, and 0x4 marks a full invalidation. The single mask 0x7 covers all three bits, so any
 * change re-reads the field and sets the text.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends SimpleBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final android.widget.TextView textView;

    static {
        includedLayouts = null;
        // There is no id table: the only bound view is the root, which mapBindings places in slot
        // 0 of a one-slot array.
        sViewsWithIds = null;
    }
    public SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sViewsWithIds));
    }
    private SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: the model and its text field.
        super(bindingComponent, root, 2);
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is used only for full invalidation. It falls inside mask 0x7, so the rebind that
            // follows reads the field even when no model is set.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((at.fensadex.app.model.bean.TicketNumberViewModel) object, fieldId);
            case 1 :
                return onChangeTextObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all properties changed
    private boolean onChangeViewModel(at.fensadex.app.model.bean.TicketNumberViewModel ViewModel, int fieldId) {
        // Only fieldId 0 counts; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextObservable(androidx.databinding.ObservableField<java.lang.String> TextObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the variable id of the view model
        if (1 == variableId) {
            setViewModel((at.fensadex.app.model.bean.TicketNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(at.fensadex.app.model.bean.TicketNumberViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        // The model is stored in the base-class field model, which executeBindings reads. The
        // registration above has already moved slot 0's listener to this instance.
        this.model = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property 1 matches the variable id accepted by setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so that changes arriving during the update set fresh
            // bits for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textObservableGet = null;
        at.fensadex.app.model.bean.TicketNumberViewModel viewModel = this.model;

        if ((dirtyFlags & 0x7L) != 0) {
                // read ViewModel.textObservable
                androidx.databinding.ObservableField<java.lang.String> ViewModelTextObservable = null;
                if (viewModel != null) {
                    ViewModelTextObservable = viewModel.getNumberText();
                }

                // Slot 1 is re-pointed at whatever field the model returns now; with a null model
                // it is unregistered and the text becomes null. For example, setViewModel sets
                // 0x1, and 0x1 & 0x7 = 1, so the field is fetched from the new model and its value
                // is shown.
                updateRegistration(1, ViewModelTextObservable);


                if (ViewModelTextObservable != null) {
                    // read ViewModel.textObservable.get()
                    textObservableGet = ViewModelTextObservable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textObservableGet);
        }
    }
}
