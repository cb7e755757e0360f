/*
 * Binding base that exposes a single ProgressBar view; the constructor forwards the component,
 * root and field count to ViewDataBinding and stores the bar.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding2 extends ViewDataBinding {

    public final ProgressBar progressBar;

    protected ProgressBinding2(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }
}
