/*
 * Abstract binding exposing an ImageView and a title TextView, both set once in the constructor,
 * plus a protected GameHeaderViewModel field for subclasses; no accessor or setter for the model
 * is declared here.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ticketdetails.GameHeaderViewModel;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView titleText;

    protected ImageTextBinding2(Object bindingComponent, View view, int localFieldCount, ImageView image_view, TextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = image_view;
        this.titleText = titleView;
    }

    protected GameHeaderViewModel viewModel;

}
