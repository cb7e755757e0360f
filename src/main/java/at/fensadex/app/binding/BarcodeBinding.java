/*
 * Abstract base for the activity_barcode binding: it keeps the RecyclerView passed in by a
 * subclass and the PurchaseResultViewModel that the subclass's setViewModel stores.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.viewmodel.PurchaseResultViewModel;

/**
 * Base binding of activity_barcode: the list of the purchase result and its PurchaseResultViewModel.
 */
public abstract class BarcodeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    protected PurchaseResultViewModel mViewModel;

    protected BarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        // The local field count goes straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable PurchaseResultViewModel viewModel);

    public PurchaseResultViewModel getViewModel() {
        // Returns the field as is, which is null until a view model has been set.
        return mViewModel;
    }
}
