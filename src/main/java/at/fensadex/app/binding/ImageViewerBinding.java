/*
 * Binds an image viewer layout that has no variables or expressions; its only observed slot is the
 * included progress layout, and each rebind just runs that child's pending bindings. Views are
 * found once through mapBindings and handed to ImageViewerBindingBase, and the dirty bits only
 * decide whether a pass is pending.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import at.fensadex.app.R;

public class ImageViewerBinding extends ImageViewerBindingBase {
    private final FrameLayout root;
    /**
     * Bit 0x1 marks a change in the included binding and bit 0x2 a full refresh; executeBindings
     * reads neither bit and clears both.
     */
    private long dirtyFlags = -1;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // View 1 holds the progressbar include, and its binding sits at index 3 of the ten-entry
        // array.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"progressbar"}, new int[]{3}, new int[]{R.layout.progressbar});
        sViewsWithIds = new SparseIntArray();
        ImageViewerBinding.sViewsWithIds.put(R.id.toolbarContainer, 2);
        ImageViewerBinding.sViewsWithIds.put(R.id.errorPlaceholder, 4);
        ImageViewerBinding.sViewsWithIds.put(R.id.recyclerView, 5);
        ImageViewerBinding.sViewsWithIds.put(R.id.imageHolder, 6);
        ImageViewerBinding.sViewsWithIds.put(R.id.back, 7);
        ImageViewerBinding.sViewsWithIds.put(R.id.side_change, 8);
        ImageViewerBinding.sViewsWithIds.put(R.id.imageView, 9);
    }

    public ImageViewerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, ImageViewerBinding.sIncludes, ImageViewerBinding.sViewsWithIds));
    }

    private ImageViewerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Uses one local field slot, for the toolbar binding. Index 0 of the array goes to the
        // superclass as the error placeholder, while index 1 becomes this class's root field.
        super(bindingComponent, root, 1, (Button) bindings[7], (LinearLayout) bindings[4], (LinearLayout) bindings[6], (SubsamplingScaleImageView) bindings[9], (ProgressBinding2) bindings[3], (RecyclerView) bindings[5], (RelativeLayout) bindings[0], (Button) bindings[8], (View) bindings[2]);
        this.setContainedBinding(this.toolbar);
        this.root = (FrameLayout) bindings[1];
        this.root.setTag((Object) null);
        this.errorPlaceholder.setTag((Object) null);
        this.setRootTag(root);
        // Requests the first rebind only once every field has been assigned.
        this.invalidateAll();
    }

    /**
     * Slot 0 callback; fieldId 0 sets bit 0x1, which only makes hasPendingBindings report true.
     */
    private boolean onChangeToolbar(final ProgressBinding2 binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeToolbar((ProgressBinding2)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Nothing of this layout is bound, so a pass only runs the included binding.
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Passes the refresh on to the included binding before scheduling a rebind.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }
}
