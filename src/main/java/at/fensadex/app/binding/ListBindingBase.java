/*
 * Base binding that sets up ViewDataBinding and keeps a TotoPickViewModel field for subclasses,
 * null until one of them assigns it.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.TotoPickViewModel;

public abstract class ListBindingBase extends ViewDataBinding {
    protected TotoPickViewModel model;

    protected ListBindingBase(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
