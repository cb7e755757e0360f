/*
 * Holds nine views of the image viewer layout in public final fields, among them the included
 * ProgressBinding2 kept in toolbar, once ViewDataBinding is set up with the component, root view
 * and local field count.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ImageViewerBindingBase extends ViewDataBinding {
    public final Button btnBack;
    public final LinearLayout toolbarContainer;
    public final LinearLayout imageHolder;
    public final SubsamplingScaleImageView imageView;
    public final ProgressBinding2 toolbar;
    public final RecyclerView recyclerView;
    public final RelativeLayout errorPlaceholder;
    public final Button btnSideChange;
    public final View backgroundView;

    /**
     * Each argument lands in the field at the same position. Subclasses must keep this order,
     * because several arguments share a type (two Buttons, two LinearLayouts) and a swap still
     * compiles. error_placeholder is stored as errorPlaceholder.
     */
    protected ImageViewerBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final Button btnBack, final LinearLayout toolbarContainer, final LinearLayout imageHolder, final SubsamplingScaleImageView imageView, final ProgressBinding2 toolbar, final RecyclerView recyclerView, final RelativeLayout error_placeholder, final Button btnSideChange, final View backgroundView) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.toolbarContainer = toolbarContainer;
        this.imageHolder = imageHolder;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.errorPlaceholder = error_placeholder;
        this.btnSideChange = btnSideChange;
        this.backgroundView = backgroundView;
    }
}
