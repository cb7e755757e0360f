/*
 * Base binding that only passes the component, root view and local field count to ViewDataBinding;
 * the container and progress bar arguments are not kept.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {
    protected ProgressBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout container, final ProgressBar progress) {
        super(bindingComponent, root, localFieldCount);
    }
}
