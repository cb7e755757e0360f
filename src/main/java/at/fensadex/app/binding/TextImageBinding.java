/*
 * Abstract base that keeps a title TextView and an icon ImageView as public final fields;
 * subclasses pass them text first, image second, along with the observer slot count for
 * ViewDataBinding.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView titleText;

    //--------------------------
    // Konstruktor
    //--------------------------
    protected TextImageBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView titleText, final ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);

        this.titleText = titleText;
        this.iconImage = iconImage;
    }
}
