/*
 * Base binding that sets up ViewDataBinding and keeps a TicketNumberViewModel field for
 * subclasses, null until one of them assigns it.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.TicketNumberViewModel;

abstract public class SimpleBindingBase extends ViewDataBinding {

    protected TicketNumberViewModel model;

    protected  SimpleBindingBase(final Object bindingComponent, final View root, final int localFieldCount){
        super(bindingComponent, root, localFieldCount);
    }
}
