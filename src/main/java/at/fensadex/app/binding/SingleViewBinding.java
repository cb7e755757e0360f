/*
 * Has no view fields of its own, carries a nullable ExpandableHeaderViewModel for subclasses, and
 * forwards its constructor arguments straight to the parent.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.ExpandableHeaderViewModel;

@SuppressWarnings("unchecked")
public abstract class SingleViewBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected ExpandableHeaderViewModel mViewModel;

    protected SingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
