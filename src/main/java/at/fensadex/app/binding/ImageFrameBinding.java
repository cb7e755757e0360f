/*
 * Abstract binding that exposes an ImageView and a FrameLayout as public final fields, set once in
 * the constructor from the views passed in; it holds no view model.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final FrameLayout frameLayout;

    protected ImageFrameBinding(Object bindingComponent, View view, int localFieldCount, ImageView image_view, FrameLayout imageFrame) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = image_view;
        this.frameLayout = imageFrame;
    }
}
