/*
 * Abstract binding base that only forwards its constructor to ViewDataBinding and holds a
 * WinningNumbersViewModel field for subclasses.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.WinningNumbersViewModel;

public abstract class DetailBaseBinding extends ViewDataBinding {

    protected DetailBaseBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    protected WinningNumbersViewModel viewModel;

}
