/*
 * Abstract binding holder with no stored views, only an IntegerStateViewModel in the bindable
 * field viewModel, which subclasses must assign since no setter is declared.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleViewModelBinding extends ViewDataBinding {

    @Bindable
    protected at.fensadex.app.viewmodel.IntegerStateViewModel viewModel;

    protected SimpleViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
