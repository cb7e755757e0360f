/*
 * Extends ViewDataBinding with a constructor that forwards the binding component, root and local
 * field count to the parent; it declares no fields or methods of its own.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class TwoImageBinding extends ViewDataBinding {

    protected TwoImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , android.widget.TextView firstText
        , android.widget.TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
