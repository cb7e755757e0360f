/*
 * Binding base that exposes no views or model; its constructor only forwards the component, root
 * and field count to ViewDataBinding.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding3 extends ViewDataBinding {

    protected EmptyBinding3(Object bindingComponent, View root, int localFieldCount, LinearLayout leftPanel, LinearLayout rightPanel) {
        super(bindingComponent, root, localFieldCount);
    }
}
