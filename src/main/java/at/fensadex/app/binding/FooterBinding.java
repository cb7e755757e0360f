/*
 * Binding base holding a TextItem2 as its protected model for subclasses; it exposes no views and
 * only forwards its constructor arguments to ViewDataBinding.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ticketdetails.TextItem2;

public abstract class FooterBinding extends ViewDataBinding {

    protected TextItem2 viewModel;

    protected FooterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
