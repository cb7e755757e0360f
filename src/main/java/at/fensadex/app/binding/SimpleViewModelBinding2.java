/*
 * Abstract binding base with no view fields, only a protected ResetTriggerViewModel slot for a
 * subclass; the constructor just forwards to ViewDataBinding.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.ResetTriggerViewModel;

public abstract class SimpleViewModelBinding2 extends ViewDataBinding {
    // bindable
    protected ResetTriggerViewModel mViewModel;

    protected SimpleViewModelBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
