/*
 * Abstract binding base exposing a container layout and a root view, with a
 * FreeTicketContainerViewModel in mViewModel.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.FreeTicketContainerViewModel;

public abstract class TipBaseBinding extends ViewDataBinding {
    protected FreeTicketContainerViewModel mViewModel;
    public final LinearLayout mContainer;
    public final View mRoot;

    /**
     * Stores only Container and Root. The More image and Content text arguments are accepted but
     * not assigned to fields.
     */
    protected TipBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout Container, ImageView More, View Root, TextView Content) {
        super(_bindingComponent, _root, _localFieldCount);

        this.mContainer = Container;
        this.mRoot = Root;
    }

    public abstract void setViewModel(FreeTicketContainerViewModel ViewModel);

    public FreeTicketContainerViewModel getViewModel() {
        return mViewModel;
    }
}
