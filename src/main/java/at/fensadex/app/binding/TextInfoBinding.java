/*
 * Binds a single TextView to a view model: its text comes from the model's text field and its
 * colour resource from the model's textColor field. setViewModel stores the model and watches it
 * in slot 1, while executeBindings watches the two fields in slots 0 and 2. Dirty bits 0x1 (text
 * field), 0x2 (model), 0x4 (colour field) and 0x8 (full refresh) choose which of the two setters
 * runs, so a colour change leaves the text alone.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextInfoBinding extends TextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public TextInfoBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextInfoBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of registration slots used here: 0, 1 and 2.
        super(_bindingComponent, root, 3
            , (android.widget.TextView) bindings[0]
        );
        this.textView.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, a bit contained in both masks of executeBindings, so the first
        // pass sets both the text and the colour.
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
        // Only variable id 1 is accepted; other ids return false and leave the model unchanged.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.ticketdetails.TextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable at.fensadex.app.ticketdetails.TextViewModel ViewModel) {
        // Slot 1 watches the model itself; a whole-object change on it sets the same bit 0x2
        // through onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the field returned by viewModel.getText() and slot 2 the field from
        // viewModel.getTextColor(), as registered in executeBindings; onChangeTitle and
        // onChangeCount handle those two slots.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((at.fensadex.app.ticketdetails.TextViewModel) object, fieldId);
            case 2 :
                return onChangeCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> TitleObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(at.fensadex.app.ticketdetails.TextViewModel ViewModelObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableField<java.lang.Integer> CountObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock keeps changes that arrive during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorInform = 0;
        at.fensadex.app.ticketdetails.TextViewModel viewModel = model;
        java.lang.String title = null;
        java.lang.Integer count = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTextColor = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8 | 0x2 | 0x1: the text is re-read on a full refresh, a new model, or a
            // change of the text field.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }
                    updateRegistration(0, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        title = viewModelText.get();
                    }
            }
            // 0xe is 0x8 | 0x4 | 0x2. For example, when only the textColor field changes, the
            // flags are 0x4; 0x4 & 0xb is 0, so the text branch is skipped and only this one runs.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.getTextColor();
                    }
                    updateRegistration(2, viewModelTextColor);


                    // safeUnbox turns a null Integer into 0, so with no model or an empty colour
                    // field setTextColorRes receives 0.
                    if (viewModelTextColor != null) {
                        // read viewModel.textColor.get()
                        count = viewModelTextColor.get();
                    }
                // read safeUnbox(viewModel.textColor.get())
                colorInform = androidx.databinding.ViewDataBinding.safeUnbox(count);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // title is null when there is no model or the text field holds null, and that null is
            // passed on to the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, title);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            at.fensadex.app.util.BindingAdaptersKt.setTextColorRes(this.textView, colorInform);
        }
    }
}
