/*
 * Abstract base for the item_select_balance binding: a subclass's setModel stores the
 * AmountStepperViewModel in mModel, and getModel returns that field as is, which is null until a
 * model has been set.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.AmountStepperViewModel;

/**
 * Base binding of item_select_balance, the amount stepper that purse screens include, with its
 * AmountStepperViewModel.
 */
public abstract class DetailLayout extends ViewDataBinding {
    @Nullable
    protected AmountStepperViewModel mModel;

    protected DetailLayout(Object _bindingComponent, View _root, int _localFieldCount) {
        // The local field count passes straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable AmountStepperViewModel model);

    @Nullable
    public AmountStepperViewModel getModel() {
        return mModel;
    }
}
