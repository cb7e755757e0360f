/*
 * Binds a PayOutBarcodeViewModel to a single BarcodeView. The view model's barcode string is
 * pushed into the view, and a click on the view calls the view model's showBarcode. Changes arrive
 * through onFieldChange, which sets bits in mDirtyFlags. requestRebind later runs executeBindings,
 * which snapshots and clears those bits and updates only what they cover. Bit 0x1 marks the view
 * model, 0x2 its barcode field and 0x4 a full invalidation.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BarcodeBindingImpl extends ViewModelBinding implements at.fensadex.app.events.listener.ClickListener.ClickAction {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final at.fensadex.app.ui.widget.BarcodeView barcodeView;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with just 0x4
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;




    public BarcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: slot 0 for the view model itself and slot 1 for its barcode field.
        super(bindingComponent, root, 2
            );
        this.barcodeView = (at.fensadex.app.ui.widget.BarcodeView) bindings[0];
        this.barcodeView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new at.fensadex.app.events.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because the 0x4 bit alone already makes
                // executeBindings redo every step, including attaching the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false, so the caller knows nothing
        // was applied.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.viewmodel.PayOutBarcodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable at.fensadex.app.viewmodel.PayOutBarcodeViewModel ViewModel) {
        // Moves observer slot 0 onto the new view model, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((at.fensadex.app.viewmodel.PayOutBarcodeViewModel) object, fieldId);
            case 1 :
                return onChangeBarcode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(at.fensadex.app.viewmodel.PayOutBarcodeViewModel ViewModel, int fieldId) {
        // Only field id 0, the whole-object change, marks the view model dirty; any other property
        // id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarcode(androidx.databinding.ObservableField<java.lang.String> ViewModelBarcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
            // localize variables for thread safety
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel
            at.fensadex.app.viewmodel.PayOutBarcodeViewModel ViewModel = mViewModel;



            // If no view model is set, the click is dropped.
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {




                ViewModel.showBarcode();
            }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelBarcodeGet = null;
        at.fensadex.app.viewmodel.PayOutBarcodeViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelBarcode = null;

        // 0x7 covers all three bits, so a new view model, a new barcode value or a full
        // invalidation each re-read the barcode.
        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.barcode
                    ViewModelBarcode = ViewModel.getBarcode();
                }
                // Runs on every pass so that, after a view model swap, slot 1 follows the new
                // barcode field; with a null view model the field is null and the view gets a null
                // barcode.
                updateRegistration(1, ViewModelBarcode);


                if (ViewModelBarcode != null) {
                    // read ViewModel.barcode.get()
                    ViewModelBarcodeGet = ViewModelBarcode.get();
                }
        }
        // Only a full invalidation attaches the listener; it reads mViewModel at click time, so
        // swapping view models needs no reattach.
        if ((dirtyFlags & 0x4L) != 0) {

                this.barcodeView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                this.barcodeView.setBarcode(ViewModelBarcodeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.barcode
        flag 2 (0x4L): null
    flag mapping end*/
}
