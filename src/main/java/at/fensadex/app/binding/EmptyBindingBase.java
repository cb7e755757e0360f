/*
 * Base binding that only forwards the component, root view and local field count to
 * ViewDataBinding; none of the six view arguments is kept, so it has no view fields.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBindingBase extends ViewDataBinding {

    protected EmptyBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final ImageView title, final ImageView inA, final ImageView inB, final TextView footer, final TextView startBtn, final TextView cardFooter) {
        super(bindingComponent, root, localFieldCount);
    }
}
