/*
 * Two-way binds a RestorePurseViewModel to a one-time code form: the edit text mirrors the model's
 * code observable, the action button's enabled state follows its validity flag, and a tap calls
 * submitCode. Observable changes reach onFieldChange, which sets bits in dirtyFlags under a lock
 * and requests a rebind. executeBindings then takes and clears those bits and refreshes only the
 * views they select. The constructor's invalidateAll schedules the first full pass, which also
 * attaches the text watcher and click listener.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.R;
import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.viewmodel.RestorePurseViewModel;

public class OneTimeCodeBindingImpl extends InputBinding implements ClickListener.ClickAction {

    /**
     * Maps ids of layout children that have no binding expression to slots 3 to 5 of the array
     * mapBindings fills; slots 0 to 2 hold the root, edit text and button.
     */
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private final Button actionButton;

    // writes the text of the edit text back into the model's one-time code
    private InverseBindingListener dataListener;

    private final View.OnClickListener clickListener;

    static {
        viewsWithIds = new SparseIntArray();
        {
            viewsWithIds.put(R.id.imgInfo, 3);
            viewsWithIds.put(R.id.txtInfo, 4);
            viewsWithIds.put(R.id.oneTimeCodeContainer, 5);
        }
    }

    // bit 0: code field, bit 1: model, bit 2: valid flag, bit 3: full rebind
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public OneTimeCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects six views into an array indexed as in viewsWithIds, with no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private OneTimeCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as localFieldCount, matching the registration slots 0 code field, 1 model and 2
        // valid flag.
        super(bindingComponent, root, 3, (EditText) bindings[1], (ImageView) bindings[3], (FrameLayout) bindings[5], (TextView) bindings[4]);
        dataListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // If the model or its code field is null, the typed text is dropped without error.
                String editTextString = TextViewBindingAdapter.getTextString(editText);
                RestorePurseViewModel model = OneTimeCodeBindingImpl.this.model;
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    ObservableField<String> codeField = model.getOneTimeCode();

                    boolean codeFieldJavaLangObjectNull = (codeField) != (null);
                    if (codeFieldJavaLangObjectNull) {
                        codeField.set(editTextString);
                    }
                }
            }
        };
        dirtyFlags = -1L;
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        // Replaces the -1 set above with 0x8, which every mask in executeBindings includes, so the
        // first pass sets text, enabled state and listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (OneTimeCodeBindingImpl.this) {
            return (dirtyFlags) != (0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (OneTimeCodeBindingImpl.this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel(((RestorePurseViewModel) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(RestorePurseViewModel Model) {
        // Registering slot 1 moves observation to the new model, or clears it for null, so its
        // changes reach onFieldChange case 1.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized (OneTimeCodeBindingImpl.this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        RestorePurseViewModel model = OneTimeCodeBindingImpl.this.model;
        boolean modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.submitCode();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; only fieldId 0, the whole-object change, marks
        // bits, so any other property id returns false and causes no rebind.
        switch (localFieldId) {

            case 0: {
                return onChangeCodeField(((ObservableField<String>) object), fieldId);
            }
            case 1: {
                return onChangeViewModel(((RestorePurseViewModel) object), fieldId);
            }
            case 2: {
                return onChangeEnabledField(((ObservableBoolean) object), fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(RestorePurseViewModel viewModel, int fieldId) {
        if ((fieldId) == (0)) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCodeField(ObservableField<String> codeField, int fieldId) {
        if ((fieldId) == (0)) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledField(ObservableBoolean EnabledField, int fieldId) {
        if ((fieldId) == (0)) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock lets a change that arrives during the update
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RestorePurseViewModel model = this.model;
        String codeField = null;
        boolean modelJavaLangObjectNull = (model) != (null);
        boolean codeValid = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb covers full rebind, model and code field; typing sets only 0x1, so 0x1 & 0xb
            // re-reads the text while 0x1 & 0xe is zero and the button is untouched.
            if ((dirtyFlags & 0xbL) != 0) {
                ObservableField<String> codeFieldObservable = null;
                if (modelJavaLangObjectNull) {
                    codeFieldObservable = model.getOneTimeCode();
                }
                // Re-registering slot 0 follows the current model's code observable; with no model
                // it registers null and the text stays null.
                updateRegistration(0, codeFieldObservable);

                if (codeFieldObservable != null) {
                    codeField = codeFieldObservable.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean codeValidObservable = null;
                if (modelJavaLangObjectNull) {
                    codeValidObservable = model.getCodeValid();
                }
                // With no model or flag, codeValid stays false and the button ends up disabled.
                updateRegistration(2, codeValidObservable);

                if (codeValidObservable != null) {
                    codeValid = codeValidObservable.get();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // TextViewBindingAdapter.setText skips unchanged text, which keeps the watcher, model
            // and view from looping.
            TextViewBindingAdapter.setText(this.editText, codeField);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full rebind (0x8) attaches the watcher and click listener; passes for 0x1,
            // 0x2 or 0x4 leave them in place.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, dataListener);
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.actionButton.setEnabled(codeValid);
        }
    }

}
