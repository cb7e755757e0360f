/*
 * Exposes one image view of a layout and a nullable AttentionItemViewModel field for subclasses;
 * no setter or getter for that field is declared here.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ticketdetails.AttentionItemViewModel;

@SuppressWarnings("unchecked")
public abstract class ImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    // variables
    @Nullable
    protected AttentionItemViewModel mViewModel;

    protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
