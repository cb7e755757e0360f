/*
 * Binds a PayOutBarcodeViewModel to a single root BarcodeView. The view shows the model's barcode
 * string, and a click on it calls the model's showBarcode. Changes move through dirtyFlags: the
 * view-model setter and the two observable callbacks set bits, requestRebind schedules
 * executeBindings, and executeBindings takes and clears the bits and pushes only what they cover.
 * Local slot 0 watches the view model and slot 1 watches its barcode field.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.ui.widget.BarcodeView;
import at.fensadex.app.viewmodel.PayOutBarcodeViewModel;

public class BarcodeBinding2 extends PageBinding implements ClickListener.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final BarcodeView barcodeView;
    /**
     * Built once in the constructor from this binding and callback id 1, and attached to the
     * BarcodeView only on a full refresh.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 means the view model was replaced or changed, 0x2 means the barcode field
     * changed, and 0x4 means a full refresh. It starts with every bit set, but the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public BarcodeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings returns one slot, and index 0 holds the root BarcodeView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private BarcodeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two local observable slots: 0 for the view model and 1 for its barcode field.
        super(bindingComponent, root, 2);
        this.barcodeView = (at.fensadex.app.ui.widget.BarcodeView) bindings[0];
        this.barcodeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);

        // Runs last, once the fields are set, so the first executeBindings does a full pass that
        // sets the barcode and installs mCallback1.
        invalidateAll();
    }

    /**
     * Only field id 0, the whole-object notification, sets bit 0x1 and returns true, which makes
     * the binding schedule a rebind; any other field id is ignored.
     */
    private boolean onChangeViewModel(PayOutBarcodeViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the barcode field, marking bit 0x2.
     */
    private boolean onChangeText(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PayOutBarcodeViewModel) object, fieldId);
            case 1:
                return onChangeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is known; any other id returns false so the caller can tell it was
        // not applied.
        if (1 == variableId) {
            setViewModel((PayOutBarcodeViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PayOutBarcodeViewModel ViewModel) {
        // Moves the slot-0 listener from the old model to the new one before the field is stored;
        // a null model just drops it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock, so a change during this pass sets fresh
            // bits and leads to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textGet = null;
        PayOutBarcodeViewModel viewModel = this.viewModel;
        ObservableField<String> text = null;

        // Any of the three bits means the barcode may differ. For example, a barcode change sets
        // 0x2, and 0x2 & 0x7 = 0x2, so the field is reread.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.barcode
                text = viewModel.getBarcode();
            }
            // Re-registers slot 1 to the current model's field, or to null when there is no model,
            // so a field from a replaced model no longer marks this binding.
            updateRegistration(1, text);

            if (text != null) {
                // read viewModel.barcode.get()
                textGet = text.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the model or its field is null.
            this.barcodeView.setBarcode(textGet);
        }
        // Only a full refresh sets the listener, since mCallback1 never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.barcodeView.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        boolean viewModelJavaLangObjectNull = false;
        PayOutBarcodeViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.showBarcode();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from any change until the next executeBindings clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Because 0x4 lies inside the 0x7 mask, the full pass also
            // rereads the barcode.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
