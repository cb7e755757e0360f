/*
 * Abstract base for bindings driven by a PayOutBarcodeViewModel. It stores the model in a
 * protected field and exposes it through getViewModel, and it leaves setViewModel to subclasses
 * such as BarcodeBinding2.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.PayOutBarcodeViewModel;

public abstract class PageBinding extends ViewDataBinding {

    protected PageBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    protected PayOutBarcodeViewModel viewModel;

    public PayOutBarcodeViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable PayOutBarcodeViewModel barcodeViewModel);
}
