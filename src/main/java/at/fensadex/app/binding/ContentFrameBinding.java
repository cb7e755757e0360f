/*
 * Abstract binding base with no view fields, only a protected ErrorItem slot for a subclass to
 * fill; the constructor just forwards its arguments to ViewDataBinding.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ticketdetails.ErrorItem;

public abstract class ContentFrameBinding extends ViewDataBinding {
    // bindable
    protected ErrorItem mViewModel;

    protected ContentFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
