/*
 * Binds a layout with a close image and a show-code button that has no variables, expressions or
 * observed fields. The constructor maps three views and passes the two that carry ids to
 * ActivateButtonBinding. invalidateAll only sets a bit and requests a rebind, and executeBindings
 * just clears it.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import at.fensadex.app.R;

public class SecureCodeBinding extends ActivateButtonBinding {
    private final RelativeLayout root;
    private long dirtyFlags = -1;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        SecureCodeBinding.sViewsWithIds.put(R.id.btnClose, 1);
        SecureCodeBinding.sViewsWithIds.put(R.id.btnShowSecureCode, 2);
    }

    public SecureCodeBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, SecureCodeBinding.sIncludes, SecureCodeBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only makes hasPendingBindings report true until the next pass clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private SecureCodeBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero local field slots, so nothing is observed and onFieldChange has no slot to handle.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (Button) bindings[2]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
}
