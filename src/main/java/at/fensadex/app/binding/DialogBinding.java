/*
 * Holds only a PurseBalanceViewModel reference for a subclass to fill; the constructor forwards
 * its arguments to ViewDataBinding and keeps no views.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.PurseBalanceViewModel;

public abstract class DialogBinding extends ViewDataBinding {

    protected PurseBalanceViewModel viewModel;

    protected DialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
